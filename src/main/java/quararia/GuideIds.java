package quararia;

import free.tube.premium.dzapk.R;

/** The guide's layouts: the pager and its three pages, in the order they are shown. */
public final class GuideIds {
    public static final int fragmentGuide = R.layout.fragment_guide;
    public static final int layoutGuide1 = R.layout.layout_guide_1;
    public static final int layoutGuide2 = R.layout.layout_guide_2;
    public static final int layoutGuide3 = R.layout.layout_guide_3;
    public static final int firstGuide = layoutGuide1;
    public static final int secondGuide = layoutGuide2;
    public static final int thirdGuide = layoutGuide3;
}
