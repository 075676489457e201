package channel;

/** Binding variable ids of the channel screens, with the app's values (the last four are the channel module's own). */
public class BR {
    public static final int _all = 0;
    public static final int data = 19;
    public static final int fragment = 36;
    public static final int imageUrl = 42;
    public static final int item = 50;
    public static final int listener = 56;
    public static final int position = 72;
    public static final int transmit = 105;
    public static final int viewModel = 107;
    public static final int vm = 108;
    public static final int moreVisible = 109;
    public static final int shelfItems = 110;
    public static final int subscribed = 111;
    public static final int visible = 112;
}
