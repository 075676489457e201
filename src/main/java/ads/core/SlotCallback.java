/*
 * Receives a slot id paired with an integer result.
 */
package ads.core;

public interface SlotCallback {
    void onResult(String slotId, int result);
}
