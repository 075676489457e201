/*
 * Opens PolicyActivity with the page address passed in the "key_url" extra, and every open method
 * does nothing when the context is null.
 */
package me

import android.content.Context
import android.content.Intent
import com.ixvonex.module.me_impl.policy.PolicyActivity
import app.legal.Statement
import app.share.config.BuildConfig

class PolicyNavigator {
    
    companion object {
        private val FlagSupplier = { BuildConfig.IS_PURE }
    }
    
    /**
     * IS_PURE is read once, on the first call to getLazyFlag, and that value is kept for this
     * instance.
     */
    private val lazyFlag by lazy(FlagSupplier)
    
    fun getLazyFlag(): Boolean? = lazyFlag
    
    fun openPrivacyPolicy(context: Context?) {
        context?.let {
            val intent = Intent(it, PolicyActivity::class.java)
            intent.putExtra("key_url", "https://policy.example/privacy")
            it.startActivity(intent)
        }
    }
    
    fun openTermsOfService(context: Context?) {
        context?.let {
            val intent = Intent(it, PolicyActivity::class.java)
            intent.putExtra("key_url", "https://policy.example/terms")
            it.startActivity(intent)
        }
    }
    
    fun openPrivacyPolicyWithTracking(context: Context?) {
        context?.let {
            // The tracked variant persists the view-security flag before launching, and takes its
            // address from Statement instead of a fixed string.
            ViewSecurityState.isViewSecurityEnabled = true
            val intent = Intent(it, PolicyActivity::class.java)
            val url = Statement().statementUrl
            intent.putExtra("key_url", url)
            it.startActivity(intent)
        }
    }
}
