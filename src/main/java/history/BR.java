package history;

/**
 * The binding variable ids of the history module's layouts. Names shared with the other modules keep
 * their ids (host_interface BR); the module's own names take ids after the last of those.
 */
public class BR {
  public static final int _all = 0;

  public static final int viewModel = 107;

  public static final int adapter = 120;

  /** The option panels' row layout: FlexItemConfig's item-layout id (host_interface BR.itemLayout). */
  public static final int gravity = com.ixvonex.extractor.host.host_interface.BR.itemLayout;

  public static final int handler = 122;

  public static final int layoutParamsAction = 123;

  public static final int manager = 124;

  public static final int span = 125;

  public static final int viewLifecycleOwner = 126;
}
