package playbackground;

/**
 * The binding variable ids of the background-play module's layouts. Names shared with the other
 * modules keep their ids (host_interface BR).
 */
public class BR {
  public static final int _all = 0;

  public static final int vm = 108;
}
