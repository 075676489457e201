/*
 * Listener with one method, onResult, which is handed a ResultDispatcher.ResultEvent.
 */
package ads.core;

public interface ResultEventCallback {
	public void onResult(ResultDispatcher.ResultEvent event);
}
