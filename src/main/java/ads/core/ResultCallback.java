/*
 * Single-method callback that receives a result as a string.
 */
package ads.core;

public interface ResultCallback
{
    void onResult(String str);
}
