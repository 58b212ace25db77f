/*
 * Holds the layout resource ids that the binding classes pass to LayoutInflater.inflate when
 * building feed rows.
 */
package com.valvorix.features.feed.feature_feed_main;

public abstract class LayoutIds {
    
    public static int buttonItemLayout = 2131558700;
    
    public static int feedExtraLayout = 2131558639;
    
    public static int feedItemLayout = 2131558638;
    
    public static int textItemLayout = 2131558637;
    
}
