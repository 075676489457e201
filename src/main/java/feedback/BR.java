package feedback;

/**
 * Binding variable ids of the feedback module: the pages bind their view model under id 110 (FeedbackVariables.mainVm);
 * the pages name it vm, the bindings viewModel.
 */
public class BR {
    public static final int _all = 0;
    public static final int viewModel = 110;
    public static final int vm = viewModel;
}
