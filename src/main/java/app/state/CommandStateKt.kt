package app.state

/**
 * 基础通用部分，用于简单的命令类型请求，
 */

fun Throwable.asCommandState(): CommandState = CommandState.error(this)
