/*
 * Holds layout resource ids. CommentItemBinding.inflate reads commentItemLayout when it inflates a
 * comment row.
 */
package com.valvorix.features.feature_comments.feature_comments_impl;

public abstract class CommentsLayouts {
  public static int commentItemLayout = 2131558575;

  public static int commentsFragmentLayout = 2131558516;

  public static int commentsTabsLayout = 2131558517;
}
