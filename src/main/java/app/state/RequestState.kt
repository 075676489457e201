package app.state

/**
 * 请求状态：CommandState/ResourceState 的 status。
 */
enum class RequestState {
    RUNNING,
    SUCCESS,
    ERROR;

    fun isSuccess(): Boolean = this == SUCCESS

    fun isError(): Boolean = this == ERROR
}
