// Stand-in for a myTarget SDK internal (com.my.targot = com.my.target) that its bundled copy under ad/core uses;
// the source is not in the repo: a plain placeholder with only the members the copy calls.
package ad.core;

import java.util.ArrayList;
import java.util.List;

/** The statistics events of a banner by name; a placeholder banner has none. */
public class StatHolder {
    public List<PendingEvent> getStats(String type) {
        return new ArrayList<>();
    }
}
