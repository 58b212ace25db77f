/*
 * Holds the layout resource IDs that each binding's inflate method passes to LayoutInflater for
 * the post layouts.
 */
package com.valvorix.features.content.feature_content_post;

public abstract class LayoutIds {
    public static int postItem = R.layout.post_item;
    public static int postActions = R.layout.post_actions;
    public static int postFooter = R.layout.post_footer;
    public static int postTitle = R.layout.post_title;
    public static int postButton = R.layout.post_button;
}
