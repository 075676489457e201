/*
 * Holds one timer option for the player options tab: its label, kind and amount.
 */
package app.playeroptions

import app.flexbox.BottomTabItem

data class OptionsTimerEntity(
    val text: String,
    val type: TimerType,
    val value: Int
) : BottomTabItem
