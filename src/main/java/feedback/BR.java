package feedback;

/**
 * Binding variable ids of the feedback module: the pages bind their view model under id 110 (FeedbackVariables.mainVm);
 * the pages name it vm, the bindings viewModel; the help page binds itself as the lifecycle owner (page, owner).
 */
public class BR {
    public static final int _all = 0;
    public static final int viewModel = 110;
    public static final int vm = viewModel;
    public static final int owner = 111;
    public static final int page = owner;
}
