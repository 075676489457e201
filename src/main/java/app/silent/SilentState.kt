package app.silent

/**
 * State codes are distinct single bits: 1, 2, 4 and 8.
 */
enum class SilentState(val stateCode: Int) {
    STATE_WAIT(1),
    STATE_ING(2),
    STATE_DONE(4),
    STATE_FAIL(8)
}
