/*
 * Holds the view IDs that PostEditorBinding.bind looks up; the fields are not final, so assigning
 * one changes later lookups.
 */
package com.valvorix.features.feature_post_editor;

public abstract class PostEditorIds {
  public static int closeButtonId = 2131361984;

  public static int contentWebViewId = 2131363490;

  public static int containerFrameId = 2131361886;
}
