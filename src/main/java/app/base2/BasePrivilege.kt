/*
 * Sealed privilege hierarchy whose only shown variant is a singleton default.
 */
package app.base2

sealed class BasePrivilege {

    object DefaultPrivilege : BasePrivilege()

}
