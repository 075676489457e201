/*
 * Carries the single required lanvoTix value into the account manager screen and rebuilds it from
 * a Bundle. toBundle and fromBundle write and read the same "lanvoTix" key, and equals, hashCode
 * and toString all rest on that one field, so two args are equal exactly when their lanvoTix
 * values are equal.
 */
package app.accountmanager

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import java.io.Serializable

/**
 * Navigation arguments for the account manager screen. lanvoTix is required and is stored under
 * the "lanvoTix" key.
 */
class AccountManagerFragmentArgs(
  val lanvoTix: ILanvoTixTransmit
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The check is made on the declared interface type, not on the runtime object, so if
    // ILanvoTixTransmit extends neither Parcelable nor Serializable every call throws, whatever
    // instance is held.
    if (Parcelable::class.java.isAssignableFrom(ILanvoTixTransmit::class.java)) {
      result.putParcelable("lanvoTix", this.lanvoTix as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ILanvoTixTransmit::class.java)) {
      result.putSerializable("lanvoTix", this.lanvoTix as Serializable)
    } else {
      throw UnsupportedOperationException(ILanvoTixTransmit::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as AccountManagerFragmentArgs

    if (lanvoTix != other.lanvoTix) return false

    return true
  }

  /**
   * The hash depends only on lanvoTix, which matches equals.
   */
  override fun hashCode(): Int {
    var result = lanvoTix.hashCode()
    return result
  }

  override fun toString(): String {
    return "AccountManagerFragmentArgs(" +
        "lanvoTix=$lanvoTix" +
        ")"
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AccountManagerFragmentArgs {
      // Sets the class loader before reading so the stored lanvoTix object's class can be found
      // when the bundle is unmarshalled.
      bundle.classLoader = AccountManagerFragmentArgs::class.java.classLoader
      val __lanvoTix : ILanvoTixTransmit?
      if (bundle.containsKey("lanvoTix")) {
        if (Parcelable::class.java.isAssignableFrom(ILanvoTixTransmit::class.java) ||
            Serializable::class.java.isAssignableFrom(ILanvoTixTransmit::class.java)) {
          // A stored value of another, non-null type fails at this cast.
          __lanvoTix = bundle.get("lanvoTix") as ILanvoTixTransmit?
        } else {
          throw UnsupportedOperationException(ILanvoTixTransmit::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null is rejected just like a missing key, so constructed args
        // never hold null.
        if (__lanvoTix == null) {
          throw IllegalArgumentException("Argument \"lanvoTix\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"lanvoTix\" is missing and does not have an android:defaultValue")
      }
      return AccountManagerFragmentArgs(__lanvoTix)
    }
  }
}
