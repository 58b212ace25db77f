/*
 * Holds layout IDs; layoutPostEditorLoading is the one PostEditorLoadingBinding.inflate uses.
 */
package com.valvorix.features.feature_post_editor;

public abstract class PostEditorLayouts {
  public static int layoutPostEditor = 2131558525;

  public static int layoutPostEditorLoading = 2131558919;
}
