package gl

/** The outcome of one ad request. */
interface AdCallback<T> {
    fun onSuccess(t: T)
    fun onError(code: Int, msg: String)
}
