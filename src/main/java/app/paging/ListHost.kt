/*
 * Marks an object holding a replaceable, possibly null list adapter.
 */
package app.paging

/**
 * 持有列表适配器的对象
 */
interface ListHost {

    var adapter: ListAdapter?

}
