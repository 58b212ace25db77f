/*
 * Layout ids that the binding inflate methods hand to LayoutInflater. They are not final, so a
 * reassignment changes what later inflations create.
 */
package com.valvorix.features.content.feature_content_core;

public abstract class FeatureContentLayouts {
    public static int avatarLayout = 2131558626;
    public static int dialogLayout = 2131558723;
    public static int emptyStateLayout = 2131558705;
    public static int footerLayout = 2131558701;
    public static int fragmentLayout = 2131558508;
    public static int headerLayout = 2131558665;
    public static int imageItemLayout = 2131558610;
    public static int itemLayout = 2131558756;
    public static int listItemLayout = 2131558652;
    public static int logoLayout = 2131558630;
    public static int pagerItemLayout = 2131558519;
    public static int spinnerLayout = 2131558760;
    public static int textItemLayout = 2131558586;
    public static int toolbarLayout = 2131558712;
    /**
     * Inflated by WebViewBinding. webViewLayout below is inflated by WebViewWithLoaderBinding.
     */
    public static int webContentLayout = 2131558625;
    public static int webViewLayout = 2131558627;
}
