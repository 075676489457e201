package account

import account.entry.AccountGuestItem
import account.entry.AccountUserInfoItem
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import app.recycler.ViewBindingAdapter
import com.ixvonex.module.account_impl.page.account.AccountActivity
import com.ixvonex.module.account_interface.IAccountComponent
import com.ixvonex.module.account_interface.IAccountEntranceProvider
import free.tube.premium.dzapk.R
import library.Boot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Me tab's account row, on the real App: guest until signed in, then the account's name and mail. */
@RunWith(RobolectricTestRunner::class)
class AccountEntranceTest {

    @Test fun guestRowOpensTheAccountPageAndSigningInShowsTheAccount() {
        Boot.start()
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var clicks = 0
        fun row(): Pair<ViewBindingAdapter<*>, android.view.View> {
            @Suppress("UNCHECKED_CAST")
            val item = IAccountEntranceProvider.getAccountEntranceGroup { clicks++ } as ViewBindingAdapter<Any>
            val view = LayoutInflater.from(screen).inflate(item.layout, null)
            val holder = item.createViewHolder(view)
            item.bindAll(holder, 0, emptyList())
            (holder.binding as? ViewDataBinding)?.executePendingBindings()
            return item to view
        }

        val (guest, guestView) = row()
        assertTrue(guest is AccountGuestItem)
        guestView.performClick()
        assertEquals(AccountActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertEquals(1, clicks)

        Boot.signIn()
        // the account's info is fetched after the cookie is stored
        repeat(200) { if (IAccountComponent.getLoginUserInfo() == null) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        val (user, userView) = row()
        assertTrue(user is AccountUserInfoItem)
        assertEquals("Stub User", userView.findViewById<TextView>(R.id.account_name)!!.text.toString())
        Boot.signOut()
        assertTrue(row().first is AccountGuestItem)
    }
}
