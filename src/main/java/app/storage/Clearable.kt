package app.storage

interface Clearable {

    fun clear()

}
