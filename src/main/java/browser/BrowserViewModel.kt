/*
 * Holds the browser's events as LiveData. loadUrl, postReload and postClose wrap their value in an
 * EventWrapper and post it, so they can be called off the main thread while the observers still
 * run on it. pageUrl is plain mutable LiveData that the fragment's WebViewClient sets directly.
 */
package browser

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import event.EventWrapper
import androidx.lifecycle.MutableLiveData

internal class BrowserViewModel : ViewModel() {
    private val _urlData = MutableLiveData<EventWrapper<String>>()
    val urlData: LiveData<EventWrapper<String>> = _urlData

    private val _commandData = MutableLiveData<EventWrapper<Command>>()
    val commandData: LiveData<EventWrapper<Command>> = _commandData

    private val _titleData = MutableLiveData<EventWrapper<String>>()
    val titleData: LiveData<EventWrapper<String>> = _titleData

    val pageUrl: MutableLiveData<String> = MutableLiveData()

    private fun postLoadUrl(url:String){
        _urlData.postValue(EventWrapper(url))
    }

    private fun postCommand(command: Command){
        _commandData.postValue(EventWrapper(command))
    }

    fun loadUrl(url: String){
        val lastCommand = commandData.value?.content
        postLoadUrl(url)
    }

    fun postReload(){
        postCommand(Command.Reload)
    }

    fun postClose(){
        postCommand(Command.Close)
    }

    /**
     * BrowserFragment's when block handles both commands, so any new subtype also needs a branch
     * there.
     */
    sealed class Command{
        object Reload:Command()
        object Close:Command()
    }

}
