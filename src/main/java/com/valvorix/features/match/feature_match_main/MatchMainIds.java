/*
 * Holds the resource ids that FragmentMatchMainBinding.bind reads to look up each view of the
 * match main layout.
 */
package com.valvorix.features.match.feature_match_main;

/**
 * Айди вьюх главного экрана матча
 */
public abstract class MatchMainIds {

    /**
     * The fields are public, static and not final, so bind uses whatever value each holds at the
     * moment it runs; reassigning one changes which view that lookup finds.
     */
    public static int appBarLayoutId = R.id.appBar;
    public static int linearLayoutCompatId = R.id.toolbarContainer;
    public static int frameLayoutId = R.id.headerContainer;
    public static int progressBarId = R.id.progressBar;
    public static int collapsingToolbarId = R.id.collapsingToolbar;
    public static int coordinatorLayoutId = R.id.coordinatorLayout;
    public static int contentFrameId = R.id.bottomContainer;
    public static int bottomContainerWrapperId = R.id.bottomContainerWrapper;
    public static int fragmentContainerId = R.id.fragmentContainerView;
    public static int iconImageId = R.id.backButton;
    public static int secondIconImageId = R.id.shareButton;
    public static int tabLayoutId = R.id.tabLayout;
    public static int textViewId = R.id.titleText;
    public static int viewPagerId  = R.id.viewPager;
}
