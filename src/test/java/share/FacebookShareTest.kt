package share

import android.app.Activity
import android.content.Intent
import app.share.TextShareDetail
import app.share.facebook.FacebookShareHelper
import app.share.model.ShareBean
import app.share.model.ShareCallback
import app.share.model.ShareChannel
import app.share.model.ShareType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FacebookShareTest {
    @Test
    fun aTimelineShareFallsBackToTheFacebookAppsShareIntentWhenTheSdkFails() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val results = mutableListOf<String>()
        val callback = object : ShareCallback {
            override fun onShareSuccess() { results += "success" }
            override fun onShareFail(errorMsg: String?) { results += "fail" }
        }
        val text = "Watch this https://youtu.be/abc"
        FacebookShareHelper.shareToTarget(activity, ShareBean(ShareType.TEXT, TextShareDetail(text, ShareChannel.FACEBOOK_TIMELINE)), 7, callback)
        // no Facebook app here: the SDK share fails, the app's share intent is sent instead
        val sent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("com.facebook.katana", sent.component!!.packageName)
        assertEquals(text, sent.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(listOf("success"), results)
    }
}
