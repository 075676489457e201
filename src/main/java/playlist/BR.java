package playlist;

/**
 * The binding variable ids of the playlist module's layouts. Names shared with the other modules keep
 * their ids (host_interface BR); the module's own names take ids after the last of those.
 */
public class BR {
  public static final int _all = 0;

  public static final int itemDecoration = 51;

  public static final int viewModel = 107;

  public static final int playlistAddViewModel = 140;

  public static final int sizes = 141;
}
