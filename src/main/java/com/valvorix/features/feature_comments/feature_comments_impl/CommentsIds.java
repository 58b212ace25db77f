/*
 * Holds the view resource ids that the binding classes look up in inflated layouts. The fields are
 * static but not final, so every bind reads their current value at run time rather than a value
 * fixed into the callers.
 */
package com.valvorix.features.feature_comments.feature_comments_impl;

public abstract class CommentsIds {
  public static int actionButtonId = 2131362037;

  public static int actionIconId = 2131362488;

  public static int authorNameId = 2131363272;

  public static int backIconId = 2131361984;

  public static int commentDateId = 2131363303;

  public static int commentTextId = 2131363421;

  public static int commentsListId = 2131363006;

  public static int includeBarId = 2131362431;

  public static int placeholderId = 2131362812;

  public static int refreshLayoutId = 2131363104;

  public static int tabLayoutId = 2131363237;

  public static int viewPagerId = 2131363487;
}
