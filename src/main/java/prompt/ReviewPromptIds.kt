package prompt

/** Binding variable of the rating prompt: its view model ("vm", 15 in the review module's BR). */
object ReviewPromptIds {
    const val InBinding = 15
}
