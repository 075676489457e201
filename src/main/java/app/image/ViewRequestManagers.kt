/*
 * Stores a Glide request manager on a view as a weakly referenced tag and resolves it by walking
 * up the parent chain. bindFragment and bindParent write the tag; lookup reads it from the view,
 * then from each ancestor.
 */
package app.image

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import free.tube.premium.dzapk.R
import com.bumptech.glide.RequestManager
import java.lang.ref.WeakReference

/**
 * 维护 View 与 Glide 请求管理器的绑定。
 */
internal object ViewRequestManagers {

    /**
     * 绑定 Fragment 的请求管理器。
     */
    @JvmStatic
    fun bindFragment(view: View, fragment: Fragment) {
        setTaggedManager(view, Glide.with(fragment))
    }

    /**
     * 绑定父容器的请求管理器。
     */
    @JvmStatic
    fun bindParent(view: View, parent: ViewGroup?) {
        // A null parent, or one with no manager found up its chain, writes a null tag and so
        // removes any earlier binding.
        val manager = parent?.let { findRequestManager(it) }
        setTaggedManager(view, manager)
    }

    /**
     * 查找 View 绑定的请求管理器。
     */
    fun findRequestManager(view: View): RequestManager? {
        // Recursion ends at a tagged view or when parent is not a View, e.g. the root's parent,
        // returning null.
        return getTaggedManager(view) ?: (view.parent as? View)?.let { findRequestManager(it) }
    }

    /**
     * 获取 View 存储的请求管理器。
     */
    private fun getTaggedManager(view: View): RequestManager? {
        return (view.getTag(R.id.extractor_glide_view_request_manager_tag) as? WeakReference<*>)
            ?.get() as? RequestManager
    }

    /**
     * 将请求管理器写入 View 的 tag。
     */
    private fun setTaggedManager(view: View, requestManager: RequestManager?) {
        val ref = requestManager?.let { WeakReference(it) }
        view.setTag(R.id.extractor_glide_view_request_manager_tag, ref)
    }
}
