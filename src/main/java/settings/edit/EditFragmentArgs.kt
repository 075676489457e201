/*
 * Holds the single required navigation argument, an IItemBean, and converts it to and from a
 * Bundle under the key "itemBean". Both directions check the declared IItemBean type, not the
 * runtime object, for Parcelable or Serializable support. If it has neither, they throw
 * UnsupportedOperationException. fromBundle also throws IllegalArgumentException when the key is
 * missing or holds null.
 */
package settings.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixvonex.module.settings_impl.bean.IItemBean
import java.io.Serializable

data class EditFragmentArgs(
    val itemBean: IItemBean
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // If the interface is not Parcelable but the object is, this check still fails and falls
        // through to the Serializable check or to the throw.
        if (Parcelable::class.java.isAssignableFrom(IItemBean::class.java)) {
            result.putParcelable("itemBean", this.itemBean as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(IItemBean::class.java)) {
            result.putSerializable("itemBean", this.itemBean as Serializable)
        } else {
            throw UnsupportedOperationException(
                IItemBean::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditFragmentArgs {
            // Setting this class's loader lets the bundle unmarshal app-defined Parcelable
            // classes.
            bundle.setClassLoader(EditFragmentArgs::class.java.classLoader)
            val __itemBean : IItemBean?
            if (bundle.containsKey("itemBean")) {
                if (Parcelable::class.java.isAssignableFrom(IItemBean::class.java) ||
                    Serializable::class.java.isAssignableFrom(IItemBean::class.java)
                ) {
                    // The untyped get covers both the Parcelable and the Serializable storage
                    // paths.
                    __itemBean = bundle.get("itemBean") as IItemBean?
                } else {
                    throw UnsupportedOperationException(
                        IItemBean::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__itemBean == null) {
                    throw IllegalArgumentException("Argument \"itemBean\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"itemBean\" is missing and does not have an android:defaultValue")
            }
            return EditFragmentArgs(__itemBean)
        }
    }
}
