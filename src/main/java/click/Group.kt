package click

/** The same group type as [ListItem], under the name some callers import. */
typealias Group = ListItem
