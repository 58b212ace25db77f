/*
 * Holds the view ids that FeedPostsBinding.bind looks up under the feed root. Each constant is
 * passed to findChildViewById and, when that view is missing, named in the error through
 * getResourceName.
 */
package com.valvorix.features.feed.feature_feed_posts;

public abstract class FeedPostsIds {
    public static int avatarImage = 2131361984;
    public static int bottomContainer = 2131363152;
    public static int emptyContainer = 2131362959;
    public static int filterButton = 2131362492;
    public static int filtersLayout = 2131362910;
    public static int headerLayout = 2131363246;
    public static int pager = 2131363487;
    public static int settingsButton = 2131363035;
    public static int shareButton = 2131362498;
    public static int tabs = 2131363237;
    public static int titleText = 2131363395;
    public static int toolbarContainer = 2131362436;
}
