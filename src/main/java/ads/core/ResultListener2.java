package ads.core;

/**
 * Success and failure both deliver their result as a string.
 */
public interface ResultListener2 {
    void onSuccess(String result);

    void onFailure(String result);
}
