/*
 * Numeric layout resource ids that the binding classes pass to LayoutInflater.inflate.
 */
package com.valvorix.feature_tags_main_feed;

public abstract class TagsMainFeedLayouts {
    public static int composeLayoutId = 2131558738;
    public static int footerLayoutId = 2131558726;
    public static int headerLayoutId = 2131558739;
    public static int tagItemLayoutId = 2131558676;
    public static int tagListLayoutId = 2131558677;
}
