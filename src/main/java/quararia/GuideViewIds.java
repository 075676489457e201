package quararia;

import free.tube.premium.dzapk.R;

/** View ids of the guide pages, and the variable the pager binds each page's view model under. */
public final class GuideViewIds {
    public static final int imageView = R.id.guide_image;
    public static final int titleView = R.id.guide_title;
    public static final int firstView = R.id.guide_dot_1;
    public static final int secondView = R.id.guide_dot_2;
    public static final int thirdView = R.id.guide_dot_3;
    public static final int viewModel = BR.viewModel;
}
