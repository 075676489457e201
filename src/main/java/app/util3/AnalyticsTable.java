/*
 * Indexed lookup of a count, per-method detail pairs and per-class names.
 */
package app.util3;

import android.util.Pair;

public interface AnalyticsTable {

  int count();

  Pair<Integer, Pair<String, String>> getDetails(int methodIndex);

  String getName(int classIndex);

}
