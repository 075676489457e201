/*
 * Maps a numeric code back to its SilentState by linear search; unmatched codes, such as 3, return
 * null.
 */
package app.silent

object SilentStateMapper {

    fun fromStateCode(code: Int): SilentState? {
        val values = SilentState.values()
        for (value in values) {
            if (value.stateCode == code) {
                return value
            }
        }
        return null
    }
}
