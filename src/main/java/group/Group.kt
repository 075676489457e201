package group

/** The trending group of the home tabs; its first tab's title is tabTitle(). */
object Group
