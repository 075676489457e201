/*
 * Base type for paging events, each carrying the load type that started it.
 */
package app.paging2

sealed class PageEvent<D>(val startType: LoadType)
