/*
 * Holds the integer view ids that the bind methods of FragmentFeatureTagsMainBinding and
 * ShimmerFeatureTagsBinding pass to ViewBindings.findChildViewById. The placeholder ids serve the
 * shimmer binding and the rest serve the fragment binding, with shimmerInclude locating the
 * included shimmer root. The fields are static but not final, so they are read at each bind call
 * and a reassignment would change which views are found.
 */
package com.valvorix.features.tag.feature_tags_main;

// View ids used by this module's layouts.
public abstract class FeatureTagsMainIds {
    public static int appBar = 2131361948;
    public static int collapsingToolbar = 2131362127;
    public static int composeView = 2131363160;
    public static int coordinator = 2131362160;
    public static int fragmentContainer = 2131362347;
    public static int iconOne = 2131362963;
    public static int iconThree = 2131363066;
    public static int iconTwo = 2131363035;
    public static int placeholder1 = 2131362571;
    public static int placeholder10 = 2131363162;
    public static int placeholder11 = 2131363163;
    public static int placeholder12 = 2131363230;
    public static int placeholder2 = 2131362980;
    public static int placeholder3 = 2131363131;
    public static int placeholder4 = 2131363153;
    public static int placeholder5 = 2131363154;
    public static int placeholder6 = 2131363155;
    public static int placeholder7 = 2131363156;
    public static int placeholder8 = 2131363157;
    public static int placeholder9 = 2131363161;
    public static int separatorOne = 2131363241;
    public static int separatorThree = 2131363454;
    public static int separatorTwo = 2131363453;
    public static int shimmerInclude = 2131362564;
    public static int subtitleText = 2131363279;
    public static int titleText = 2131363180;
    public static int viewPager = 2131363487;
    public static int viewStub = 2131363488;
}
