package ads.core;

/**
 * Single-method callback that receives a ResultDispatcher.ResultEvent.
 */
public interface ResultCallback2 {
	public void onResult(ResultDispatcher.ResultEvent event);
}
