/*
 * Converts the login page's two arguments to and from an Android Bundle for Navigation. toBundle
 * writes each value under its key, and fromBundle reads both back and rebuilds the args object.
 * For each key, the choice between Parcelable and Serializable depends only on the declared type,
 * so every call for that type takes the same branch. If a type is neither, both directions throw
 * UnsupportedOperationException. fromBundle throws IllegalArgumentException when a key is absent
 * or holds null, because neither argument has a default.
 */
package account.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.module.account_impl.page.login.LoginMode
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * Arguments for the login page, stored under the keys "lanvoTix" and "loginMode". Both are
 * required and may not be null.
 */
data class LoginFragmentArgs(
  public val lanvoTix: ILanvoTixTransmit,
  public val loginMode: LoginMode
) : NavArgs {
  /**
   * The isAssignableFrom test checks the interface ILanvoTixTransmit itself, not the runtime
   * object, so the cast that follows matches the branch that is chosen.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(ILanvoTixTransmit::class.java)) {
      result.putParcelable("lanvoTix", this.lanvoTix as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ILanvoTixTransmit::class.java)) {
      result.putSerializable("lanvoTix", this.lanvoTix as Serializable)
    } else {
      throw UnsupportedOperationException(ILanvoTixTransmit::class.java.getName() +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // loginMode follows the same rule as lanvoTix; its key is written even when lanvoTix was
    // written as the other kind.
    if (Parcelable::class.java.isAssignableFrom(LoginMode::class.java)) {
      result.putParcelable("loginMode", this.loginMode as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(LoginMode::class.java)) {
      result.putSerializable("loginMode", this.loginMode as Serializable)
    } else {
      throw UnsupportedOperationException(LoginMode::class.java.getName() +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): LoginFragmentArgs {
      // The class loader is set before any read so that Parcelable or Serializable values of this
      // module's classes can be unmarshalled.
      bundle.setClassLoader(LoginFragmentArgs::class.java.classLoader)
      val __lanvoTix : ILanvoTixTransmit?
      if (bundle.containsKey("lanvoTix")) {
        if (Parcelable::class.java.isAssignableFrom(ILanvoTixTransmit::class.java) ||
            Serializable::class.java.isAssignableFrom(ILanvoTixTransmit::class.java)) {
          // The cast is to a nullable type, so a key that is present but holds null reaches the
          // explicit null check; a value of another type throws ClassCastException here.
          __lanvoTix = bundle.get("lanvoTix") as ILanvoTixTransmit?
          if (__lanvoTix == null) {
            throw IllegalArgumentException("Argument \"lanvoTix\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(ILanvoTixTransmit::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"lanvoTix\" is missing and does not have an android:defaultValue")
      }
      val __loginMode : LoginMode?
      if (bundle.containsKey("loginMode")) {
        if (Parcelable::class.java.isAssignableFrom(LoginMode::class.java) ||
            Serializable::class.java.isAssignableFrom(LoginMode::class.java)) {
          __loginMode = bundle.get("loginMode") as LoginMode?
          if (__loginMode == null) {
            throw IllegalArgumentException("Argument \"loginMode\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(LoginMode::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"loginMode\" is missing and does not have an android:defaultValue")
      }
      // Both locals are proven non-null by the checks above, so they pass as non-null constructor
      // arguments.
      return LoginFragmentArgs(__lanvoTix, __loginMode)
    }
  }
}
