/*
 * Holds the layout resource ids for the blogs screen, its list item and its error view.
 */
package com.valvorix.features.blogs.feature_blogs_impl;

public abstract class BlogsResources {

    public static int blogItemLayoutId = R.layout.item_blog_info;
    public static int blogsErrorLayoutId = R.layout.error_layout;
    public static int blogsLayoutId = R.layout.blogs_fragment;
    public static int emptyLayout = R.layout.blogs_empty_item;
}
