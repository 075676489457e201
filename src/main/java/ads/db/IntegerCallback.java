/*
 * Callback that receives Integer values through onResult and onChanged.
 */
package ads.db;

public interface IntegerCallback {
    void onResult(Integer online);
    void onChanged(Integer offline);
}
