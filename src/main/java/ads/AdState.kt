/*
 * Lists ad states from idle to destroyed, each with a private code from 10 to 17.
 */
package ads

enum class AdState(private val state: Int) {
    IDLE(10),
    LOADING(11),
    LOADED(12),
    LOAD_FAIL(13),
    IMPRESSION(14),
    CLICKED(15),
    CLOSED(16),
    DESTROY(17),
}
