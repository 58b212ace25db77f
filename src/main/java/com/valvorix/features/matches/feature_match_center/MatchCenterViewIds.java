/*
 * Non-final static ints holding the eleven view resource ids that FragmentMatchCenterBinding.bind
 * looks up, each read once per bind call. Since nothing makes them final, reassigning one changes
 * which view bind searches for.
 */
package com.valvorix.features.matches.feature_match_center;

public abstract class MatchCenterViewIds {
    public static int backIconViewId = 2131361984;
    public static int calendarIconViewId = 2131362492;
    public static int contentLayoutViewId = 2131363246;
    public static int filterContainerViewId = 2131362959;
    public static int filtersLayoutViewId = 2131362910;
    public static int pagerViewId = 2131363487;
    public static int settingsIconViewId = 2131363035;
    public static int shareIconViewId = 2131362498;
    public static int tabLayoutViewId = 2131363237;
    public static int titleTextViewId = 2131363230;
    public static int toolbarContainerViewId = 2131362436;
}
