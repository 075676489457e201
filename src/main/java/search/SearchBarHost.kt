package search

/** An activity that hosts the search bar: creating one reloads the sort tables and refreshes the search bar. */
interface SearchBarHost
