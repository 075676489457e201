package observable

fun interface ValueObserver<T> {
    fun onValue(value: T)
}
