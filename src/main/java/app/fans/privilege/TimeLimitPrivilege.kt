/*
 * A PrivilegeHolder subtype with no members of its own; it sets this kind of holder apart by type.
 */
package app.fans.privilege

interface TimeLimitPrivilege : PrivilegeHolder
