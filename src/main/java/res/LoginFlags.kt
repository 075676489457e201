package res

/** Whether the signed-out library page shows its security-statement row. */
object LoginFlags {
    val defaultLoginFlag: Boolean? = true
}
