package me

/**
 * Whether the security statement has been opened (PolicyNavigator records it); the statement row
 * shows its red point while this is false.
 */
fun isSecurityStatementViewed(): Boolean = ViewSecurityState.isViewSecurityEnabled
