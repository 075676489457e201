/*
 * Tags the source of a fans update; type is sent as the request's type parameter.
 */
package fans2

enum class FansUpdateType(val type: String) {

    GET("get"),

    INPUT_CODE("input_code"),

    CLUB_INPUT_CODE("input_code"),

    YTB_LOGIN("ytb_login"),

    SIGN_IN("sign_in")

}
