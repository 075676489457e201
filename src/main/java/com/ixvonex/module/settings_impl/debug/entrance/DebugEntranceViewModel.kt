/*
 * Backs a passcode overlay: the page binds inputText, and verifyPasscode compares the trimmed
 * input with a passcode built from bytes, starting CategoryRepository loading only on a match.
 * Both outcomes post true to the dismiss stream exposed through OverlayStateSource, so the overlay
 * closes either way.
 */
package com.ixvonex.module.settings_impl.debug.entrance

import settings.category.CategoryRepository
import com.ixvonex.base_impl.mvvm.PageViewModel
import lifecycle.ObservableField
import app.ui.overlay.OverlayStateSource

class DebugEntranceViewModel : PageViewModel(), OverlayStateSource {

    private val completeEvent = ObservableField<Boolean>()
    private val errorEvent = ObservableField<Boolean>()

    override fun observeDismiss(): ObservableField<Boolean> {
        return completeEvent
    }

    override fun observeCancel(): ObservableField<Boolean> {
        return errorEvent
    }

    private val inputText = ObservableField<String>()

    /**
     * Turned into a String with the platform default charset at comparison time.
     */
    private val passcode = byteArrayOf(0x50, 0x4c, 0x41, 0x43, 0x45, 0x48, 0x4f, 0x4c, 0x44, 0x45, 0x52)

    fun getInputText() = inputText

    fun clearInput() {
        inputText.postValue("")
    }

    fun verifyPasscode() {

        // A null input becomes the text "null" through toString before the comparison.
        if (!inputText.value?.trim().toString().equals(String(passcode))) {
            completeEvent.postValue(true)
            return
        }

        CategoryRepository.startLoading()
        completeEvent.postValue(true)
    }
}
