/*
 * Lists the three login actions: Login, Logout and Unknown.
 */
package login

enum class LoginAction {
    Login,
    Logout,
    Unknown
}
