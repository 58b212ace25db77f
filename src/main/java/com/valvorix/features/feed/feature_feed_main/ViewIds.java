/*
 * Holds the child view ids that the bindings look up under an inflated root and name in their
 * missing-view errors.
 */
package com.valvorix.features.feed.feature_feed_main;

public abstract class ViewIds {
    
    public static int buttonViewId = 2131362045;
    
    public static int headerViewId = 2131362145;
    
    public static int imageViewId = 2131362486;
    
    public static int subtitleViewId = 2131363420;
    
    public static int titleViewId = 2131363401;
    
    public static int footerViewId = 2131363421;
    
}
