package app.dao

/** Written for the build (StreamDao names it, no file holds it): the insert the app's DAOs share; returns the new row's id. */
interface BasicDao<T> {
    fun insert(entity: T): Long
}
