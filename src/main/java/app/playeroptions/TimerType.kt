/*
 * Lists the kinds of timer option a player options entry can carry.
 */
package app.playeroptions

enum class TimerType{
    TurnOff, StopAfterVideo, Custom, TimeInMinute
}
