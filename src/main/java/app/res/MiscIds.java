package app.res;

/** Class containing miscellaneous resource IDs. */
public final class MiscIds {

  /**
   * Compile-time constant inlined into callers; recompile them after changing it.
   */
  public static final int miscId = 2131427355; 

  // Names the bundled Pangle resources (com.bytedance.sdk.openadsok.component.*.R) read; values
  // numbered from 0x7f3d0000 so none repeats a value above.
  public static final int tt_video_progress_max = 0x7f3d0000;
}
