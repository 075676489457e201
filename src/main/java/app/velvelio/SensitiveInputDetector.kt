/*
 * Decides whether a view is a text field likely to hold private data. It runs six checks on a
 * TextView's input type, transformation method or current text, and returns true at the first
 * match. Each check returns false at once when CrashShieldHandler flags the object as crashing.
 * Any exception is passed to handleThrowable and turned into false, so a failure reads as not
 * sensitive. Views that are not TextViews are never sensitive.
 */
package app.velvelio

import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.util.Patterns
import android.view.View
import android.widget.TextView
import com.facebook.appevents.codeless.internal.ViewHierarchy
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

object SensitiveInputDetector {

  /**
   * 是否是敏感输入类型
   * @param view TextView
   */
  @JvmStatic
  fun isSensitiveInput(view: View): Boolean {
    if (CrashShieldHandler.isObjectCrashing(SensitiveInputDetector::class.java)) {
      return false
    }
    return runCatching {
        // The checks short-circuit in this order. The return leaves isSensitiveInput directly from
        // inside the inline runCatching block, but exceptions thrown by the checks are still
        // caught.
        if (view is TextView) {
          return isPasswordInput(view) || isCreditCardInput(view)
            || isPersonNameInput(view) || isPostalAddressInput(view)
            || isPhoneInput(view) || isEmailInput(view)
        } else {
          return@runCatching false
        }
      }
      .getOrElse {
        CrashShieldHandler.handleThrowable(it, SensitiveInputDetector::class.java)
        false
      }
  }

  /**
   * 是否是信用卡号
   * @param view TextView
   */
  private fun isCreditCardInput(view: TextView): Boolean {
    if (CrashShieldHandler.isObjectCrashing(this)) {
      return false
    }
    return runCatching {
        // All whitespace is stripped first, so spaced groups such as "1234 5678 …" are checked as
        // one run of digits.
        val text = ViewHierarchy.getTextOfView(view).replace("\\s".toRegex(), "")
        val length = text.length
        // Only 12 to 19 characters are tested; any other length, including empty text, gives
        // false.
        if (length >= 12 && length <= 19) {
          var sum = 0
          var alternate = false
          // This is a Luhn check starting from the rightmost digit. Every second digit is doubled,
          // and a doubled value over 9 is reduced to its digit sum by n % 10 + 1, so 7 becomes 14,
          // then 5. A non-digit anywhere gives false.
          for (i in length - 1 downTo 0) {
            val c = text[i]
            if (!Character.isDigit(c)) {
              return@runCatching false
            }
            var n = c.digitToInt()
            if (alternate) {
              n *= 2
              if (n > 9) {
                n = n % 10 + 1
              }
            }
            sum += n
            alternate = !alternate
          }
          // The number passes only when the total is a multiple of 10.
          return@runCatching sum % 10 == 0
        }
        return@runCatching false
      }
      .getOrElse {
        CrashShieldHandler.handleThrowable(it, this)
        false
      }
  }

  /**
   * 是否是邮箱
   * @param view TextView
   */
  private fun isEmailInput(view: TextView): Boolean {
    if (CrashShieldHandler.isObjectCrashing(this)) {
      return false
    }
    return runCatching {
        // Only the class and variation bits are compared, so extra flag bits do not prevent a
        // match.
        if ((view.inputType and (InputType.TYPE_MASK_CLASS or InputType.TYPE_MASK_VARIATION)) ==
          (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)) {
          return true
        }
        // For fields not typed as email, the whole current text must match Patterns.EMAIL_ADDRESS.
        val text = ViewHierarchy.getTextOfView(view)
        if (!text.isNullOrEmpty()) {
          return Patterns.EMAIL_ADDRESS.matcher(text).matches()
        }
        return@runCatching false
      }
      .getOrElse {
        CrashShieldHandler.handleThrowable(it, this)
        false
      }
  }

  /**
   * 是否是密码
   * @param view TextView
   */
  private fun isPasswordInput(view: TextView): Boolean {
    if (CrashShieldHandler.isObjectCrashing(this)) {
      return false
    }
    return runCatching {
        // This compares the raw input type without masking. Otherwise, a display masked by
        // PasswordTransformationMethod also counts as a password.
        if (view.inputType == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
          return true
        }
        return view.transformationMethod is PasswordTransformationMethod
      }
      .getOrElse {
        CrashShieldHandler.handleThrowable(it, this)
        false
      }
  }

  /**
   * 是否是人名
   * @param view TextView
   */
  private fun isPersonNameInput(view: TextView): Boolean {
    if (CrashShieldHandler.isObjectCrashing(this)) {
      return false
    }
    return runCatching {
        // Uses the same class-plus-variation masking as the email check, with the person-name
        // variation.
        return (view.inputType and (InputType.TYPE_MASK_CLASS or InputType.TYPE_MASK_VARIATION)) ==
          (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME)
      }
      .getOrElse {
        CrashShieldHandler.handleThrowable(it, this)
        false
      }
  }

  /**
   * 是否是手机号
   * @param view TextView
   */
  private fun isPhoneInput(view: TextView): Boolean {
    if (CrashShieldHandler.isObjectCrashing(this)) {
      return false
    }
    return runCatching {
        // This is exact equality with the phone class, so any variation or flag bits make it
        // false.
        return view.inputType == InputType.TYPE_CLASS_PHONE
      }
      .getOrElse {
        CrashShieldHandler.handleThrowable(it, this)
        false
      }
  }

  /**
   * 是否是邮寄地址
   * @param view TextView
   */
  private fun isPostalAddressInput(view: TextView): Boolean {
    if (CrashShieldHandler.isObjectCrashing(this)) {
      return false
    }
    return runCatching {
        // Uses the postal-address variation, masked the same way as the person-name check.
        return (view.inputType and (InputType.TYPE_MASK_CLASS or InputType.TYPE_MASK_VARIATION)) ==
          (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS)
      }
      .getOrElse {
        CrashShieldHandler.handleThrowable(it, this)
        false
      }
  }
}
