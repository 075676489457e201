/*
 * Lists four load states that match the four state views looked up in DefaultLoadStateViews.
 */
package load.state

enum class LoadState {
    Complete,
    Loading,
    Fail,
    End
}
