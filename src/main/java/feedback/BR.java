package feedback;

/** Binding variable ids of the feedback module: the dialog binds its view model under id 110 (FeedbackVariables.mainVm). */
public class BR {
    public static final int _all = 0;
    public static final int viewModel = 110;
}
