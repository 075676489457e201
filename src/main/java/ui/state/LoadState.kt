/*
 * Lists three states a view can show: loading, a retry prompt, and the loaded content.
 */
package ui.state

enum class LoadState{
    LOADING,RETRY,SHOW
}
