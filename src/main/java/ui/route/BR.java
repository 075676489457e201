package ui.route;

/**
 * The binding variable ids of the subscription module's layouts. Names shared with the other modules
 * keep their ids (host_interface BR); the module's own names take ids after the last of those. The
 * all-channels page's list variables (viewModel, spans, fragmentPair, listFragmentManager) are the
 * ids its fragment sets them under (app.list.ListHost: vm 108, itemLayouts 54, headFragmentPage 40,
 * headFragmentManger 39); the other pages set viewModel under this same name.
 */
public class BR {
  public static final int _all = 0;

  public static final int itemDecoration = 51;

  public static final int layoutManager = 55;

  public static final int position = 72;

  public static final int viewModel = 108;

  public static final int fragmentManager = 109;

  public static final int callback = 130;

  /** A channel row's item: the id the list adapter (MultiItemAdapter) sets the row's item under (item). */
  public static final int channelItem = 50;

  public static final int color = 132;

  public static final int count = 133;

  public static final int fragmentPair = 40;

  public static final int listFragmentManager = 39;

  /** A channel row's event listener: the id the list adapter sets it under (itemEvent). */
  public static final int observableViewModel = 52;

  public static final int spans = 54;

  public static final int subscribed = 138;
}
