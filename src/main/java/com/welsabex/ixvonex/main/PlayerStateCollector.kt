/*
 * Sets vm.bottomSheetShown to true exactly while the soft keyboard is shown.
 */
package com.welsabex.ixvonex.main

import app.keyboard.KeyboardShown
import app.keyboard.KeyboardState

fun MainActivity.collectKeyboardState(state: KeyboardState) {
    vm.bottomSheetShown.value = state is KeyboardShown
}
