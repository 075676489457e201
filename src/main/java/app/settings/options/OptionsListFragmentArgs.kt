/*
 * Carries the settings item passed to the options list screen through navigation, packing it into
 * a Bundle and reading it back. Both directions choose Parcelable or Serializable storage from
 * IItemBean's declared type and throw if it is neither.
 */
package app.settings.options

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixvonex.module.settings_impl.bean.IItemBean
import java.io.Serializable

data class OptionsListFragmentArgs(
    val itemBean: IItemBean,
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is preferred when IItemBean extends both interfaces.
        if (Parcelable::class.java.isAssignableFrom(IItemBean::class.java)) {
            result.putParcelable("itemBean", this.itemBean as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(IItemBean::class.java)) {
            result.putSerializable("itemBean", this.itemBean as Serializable)
        } else {
            throw UnsupportedOperationException(IItemBean::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): OptionsListFragmentArgs {
            // Setting the class loader lets the bundle unparcel the app's own item classes.
            bundle.classLoader = OptionsListFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("itemBean")) {
                // The argument has no default value, so its key must be present.
                throw IllegalArgumentException("Required argument \"itemBean\" is missing and does not have an android:defaultValue")
            }
            val itemBean: IItemBean? = if (Parcelable::class.java.isAssignableFrom(IItemBean::class.java) ||
                Serializable::class.java.isAssignableFrom(IItemBean::class.java)
            ) {
                // A present key holding null passes this step and is rejected just below.
                bundle.get("itemBean") as IItemBean?
            } else {
                throw UnsupportedOperationException(IItemBean::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return if (itemBean == null) {
                throw IllegalArgumentException("Argument \"itemBean\" is marked as non-null but was passed a null value.")
            } else {
                OptionsListFragmentArgs(itemBean)
            }
        }
    }

}
