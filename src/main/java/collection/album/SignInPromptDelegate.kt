/*
 * Shows a sign-in prompt row. A click asks the user to log in, tagged with the album scene and a
 * prompt string, or launches the collected album screen when the user is already logged in.
 */
package collection.album

import ad.scene.Scene
import android.view.View
import app.album.ui.CollectedAlbumFragment
import app.recycler.ViewBindingAdapter
import app.resources2.RawIds
import app.resources2.StringIds
import app.text.getString
import com.ixvonex.module.account_interface.IAccountComponent
import com.ixvonex.module.account_interface.ask.ILoginAsk
import ui.binding.DefaultLayoutBinding

class SignInPromptDelegate : ViewBindingAdapter<DefaultLayoutBinding>() {

    override fun getLayoutId(): Int = RawIds.signInPromptItem

    override fun unbindItem(binding: DefaultLayoutBinding) {
        super.unbindItem(binding)
        // Detaching the shared listener on unbind leaves recycled views without click handling
        // until they are bound again.
        binding.root.setOnClickListener(null)
    }

    override fun bindItem(binding: DefaultLayoutBinding, position: Int, payloads: List<Any>) {
        binding.root.setOnClickListener(SignInClickListener)
    }

    override fun createBinding(itemView: View): DefaultLayoutBinding {
        return DefaultLayoutBinding.inflate(itemView)
    }

    /**
     * One stateless listener object is shared by every bound row, and the login state is read at
     * click time rather than at bind time.
     */
    object SignInClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            if (!IAccountComponent.isLogin()) {
                ILoginAsk.ask(Scene.Album.sceneName, StringIds.loginPrompt.getString())
            } else {
                CollectedAlbumFragment.launch()
            }
        }
    }
}
