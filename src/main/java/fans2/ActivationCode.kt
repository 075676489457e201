/*
 * Names server status codes; handleResponse applies updates only for SUCCESS and VIP_INPUT_CODE.
 */
package fans2

enum class ActivationCode(val code: Int) {

    SUCCESS(1),

    CODE_NOT_EXIST(40401),

    YOUR_OWN_CODE(40402),

    CODE_ALREADY_ACTIVATED(40403),

    VIP_INPUT_CODE(40406)

}
