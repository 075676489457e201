package app.res;

/** Class containing miscellaneous resource IDs. */
public final class MiscIds {

  /**
   * Compile-time constant inlined into callers; recompile them after changing it.
   */
  public static final int miscId = 2131427355; 
}
