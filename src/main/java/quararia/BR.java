package quararia;

/** Binding variable ids of the guide pages: the guide's view model. */
public class BR {
    public static final int _all = 0;
    public static final int viewModel = 110;
}
