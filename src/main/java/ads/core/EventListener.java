/*
 * Callbacks keyed by package name for start, pause, cancel and completion, each carrying
 * ResultData, plus a plain result callback.
 */
package ads.core;

public interface EventListener {


   void onStart(String pkgName, ResultData refs);


    void onPause(String pkgName, ResultData refs);


    void onCancel(String pkgName, ResultData refs);

    void onComplete(String s, ResultData dataRecord);

    void onResult(ResultData refs);
}
