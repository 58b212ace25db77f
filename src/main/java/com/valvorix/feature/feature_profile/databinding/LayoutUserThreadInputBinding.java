/*
 * Wraps an inflated comment input layout and exposes its eight child views as final fields.
 * inflate builds the tree and hands it to bind. bind looks up each child by ID in field order and
 * throws a NullPointerException naming the first one that is absent. When all are present, it
 * builds the binding with the root cast to LinearLayout. gParentComment is a LinearLayout found
 * among the root's descendants, held apart from rootView.
 */
package com.valvorix.feature.feature_profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.feature.feature_profile.R;

/**
 * Binds the discussion's comment input (layout layout_user_thread_input): the comment being answered or edited (with its close button), the viewer's avatar, the text field, send and its progress. All views are required.
 */
public final class LayoutUserThreadInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout gParentComment;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView tvParentComment;

  @NonNull
  public final AppCompatImageView primaryImage;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final AppCompatImageView ivSend;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Private, so each instance comes from bind with all eight views already checked for null.
   */
  private LayoutUserThreadInputBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout gParentComment,
      @NonNull TextView statusText,
      @NonNull TextView tvParentComment,
      @NonNull AppCompatImageView primaryImage,
      @NonNull AppCompatImageView ivAvatar,
      @NonNull EditText etComment,
      @NonNull AppCompatImageView ivSend,
      @NonNull ProgressBar pbLoading) {
    this.rootView = rootView;
    this.gParentComment = gParentComment;
    this.statusText = statusText;
    this.tvParentComment = tvParentComment;
    this.primaryImage = primaryImage;
    this.ivAvatar = ivAvatar;
    this.etComment = etComment;
    this.ivSend = ivSend;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserThreadInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout's root rather than parent;
    // parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_user_thread_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserThreadInputBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set for the error below.
    int id;
    // id is overwritten before each lookup, so at a break it names the view just missed. Example:
    // if ivSend is the first absent view, id holds R.id.ivSend, the message names it, and
    // pbLoading is never looked up.
    missingId: {
      id = R.id.gParentComment;
      LinearLayout gParentComment = ViewBindings.findChildViewById(rootView, id);
      if (gParentComment == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tvParentComment;
      TextView tvParentComment = ViewBindings.findChildViewById(rootView, id);
      if (tvParentComment == null) {
        break missingId;
      }

      id = R.id.primaryImage;
      AppCompatImageView primaryImage = ViewBindings.findChildViewById(rootView, id);
      if (primaryImage == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.etComment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.ivSend;
      AppCompatImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // The root cast comes last, so a root of another type throws ClassCastException only after
      // all eight children were found.
      return new LayoutUserThreadInputBinding((LinearLayout) rootView, gParentComment, statusText, tvParentComment, primaryImage, ivAvatar, etComment, ivSend, pbLoading);
    }
    // getResourceName throws Resources.NotFoundException when the id has no resource name, in
    // place of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
