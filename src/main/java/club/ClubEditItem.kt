package club

import android.widget.EditText

/** A club page row with a code field that a deep link's invite code can fill. */
interface ClubEditItem {
    fun hasInput(): Boolean
    fun fillInviteCode(code: String)
    fun editText(): EditText?
}
