/*
 * Numeric view ids that the tag-feed binding classes look up when binding. The fields are mutable
 * statics, and each value must match an id in the inflated layouts or binding fails.
 */
package com.valvorix.feature_tags_main_feed;

public abstract class TagsMainFeedIds {
    public static int arrowViewId = 2131363052;
    public static int avatarViewId = 2131362322;
    public static int badgeViewId = 2131363053;
    public static int composeViewId = 2131363168;
    public static int countViewId = 2131362948;
    public static int emptyTextViewId = 2131363230;
    public static int joinedIconsViewId = 2131361981;
    public static int subtitleViewId = 2131362853;
    public static int tagListId = 2131362461;
    public static int titleViewId = 2131362323;
}
