/*
 * Declares a counter that can be read, reset and queried per state.
 */
package ads.core;

public interface RateControl {
    int getCount();
    void reset();
    int resolveState(boolean state, boolean valid);
    int getCountFor(int state, boolean valid);
}
