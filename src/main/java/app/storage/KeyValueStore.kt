package app.storage

interface KeyValueStore<D, T> : Clearable {

    fun getDao(): D

    /**
     * @param id String 内容的id如playlist_id
     * @param datas String 内容实体
     * @param updateTime Long 更新时刻
     */
    fun put(id: String, datas: String, updateTime: Long)

    /**
     *
     * @return List<T>? T 类型如果获取的是playlist，那么T就是PlayList
     */
    fun getAll(): List<T>?

    fun getString(id: String): String?
}
