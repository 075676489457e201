package risk

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import free.tube.premium.dzapk.R
import minimalist.MinimalistModeStore
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.ImageView
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The minimalist mode's settings screen on the real App. */
@RunWith(RobolectricTestRunner::class)
class MinimalistSettingTest {
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** Its account header shows the avatar (the guest picture while signed out); its mode row switches minimalist mode in the store the mode is read from. */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test fun modeRowSwitchesMinimalistMode() {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName("com.ixvonex.module.risk_impl.enviroment.MinimalistSettingActivity") as Class<Activity>
        val screen = Robolectric.buildActivity(type).setup().get() as androidx.fragment.app.FragmentActivity
        shadowOf(Looper.getMainLooper()).idle()
        val avatar = screen.requireViewById<ImageView>(R.id.login_avatar)
        assertTrue(avatar.isShown && avatar.drawable != null && avatar.width > 0)
        val root = screen.window.decorView
        File("target/minimalist-setting.png").outputStream().use {
            Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { b -> root.draw(Canvas(b)) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }

        val before = MinimalistModeStore.incognito
        var row: View? = views(screen.window.decorView).filterIsInstance<TextView>()
            .first { it.text.toString() == screen.getString(R.string.minimalist_mode) }
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        assertTrue(MinimalistModeStore.incognito != before)
    }
}
