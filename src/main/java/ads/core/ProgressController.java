/*
 * Controls a progress display: cancel it, set its value, refresh.
 */
package ads.core;

public interface ProgressController {

    void cancel();

    void setProgress(int progress);

    void refresh();
}
