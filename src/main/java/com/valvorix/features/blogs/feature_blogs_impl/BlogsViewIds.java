/*
 * Gathers the view ids used by the blogs layouts into static fields. The binding classes read
 * their ids from here rather than from R directly.
 */
package com.valvorix.features.blogs.feature_blogs_impl;

public abstract class BlogsViewIds {

    public static int blogAuthorId = R.id.blog_author;
    public static int blogAvatarId = R.id.blog_avatar;
    public static int blogDateId = R.id.blog_date;
    public static int blogTitleId = R.id.blog_title;
    public static int blogsListId = R.id.blogs_list;
    public static int emptyTextId = R.id.blog_empty_text;
    public static int swipeRefreshId = R.id.blogs_swipe;
}
