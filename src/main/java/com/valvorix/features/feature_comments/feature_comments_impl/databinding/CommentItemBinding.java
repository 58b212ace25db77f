/*
 * Gives typed access to one comment row: an action button and icon, the author name, the date and
 * the comment text. `inflate` creates the row from commentItemLayout and then delegates to `bind`.
 * `bind` resolves the five children by id in a fixed order and throws, naming the first one that
 * is absent. The binding only keeps the references for its caller to fill.
 */
package com.valvorix.features.feature_comments.feature_comments_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valvorix.features.feature_comments.feature_comments_impl.CommentsIds;
import com.valvorix.features.feature_comments.feature_comments_impl.CommentsLayouts;

public final class CommentItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton actionButton;

  public final AppCompatImageView actionIcon;

  public final TextView authorName;

  public final TextView commentDate;

  public final TextView commentText;

  private CommentItemBinding(ConstraintLayout rootView,
      MaterialButton actionButton, AppCompatImageView actionIcon,
      TextView authorName, TextView commentDate, TextView commentText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionIcon = actionIcon;
    this.authorName = authorName;
    this.commentDate = commentDate;
    this.commentText = commentText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CommentItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToParent is false gives the root layout params suited to that
    // parent without adding it. Adding is done separately below, and only when requested.
    View root = inflater.inflate(CommentsLayouts.commentItemLayout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child still throws even though the row was
    // already added to the parent.
    return bind(root);
  }

  public static CommentItemBinding bind(View rootView) {
    // Each lookup stores its id first, so a missing view is reported by name below.
    int id;
    // The lookup order decides which id is reported. A row that lacks both authorName and
    // commentText reports authorNameId, because that lookup comes first.
    missingId: {
      id = CommentsIds.actionButtonId;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = CommentsIds.actionIconId;
      AppCompatImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = CommentsIds.authorNameId;
      TextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = CommentsIds.commentDateId;
      TextView commentDate = ViewBindings.findChildViewById(rootView, id);
      if (commentDate == null) {
        break missingId;
      }

      id = CommentsIds.commentTextId;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      // All five children are non-null here, and the root must be a ConstraintLayout for this cast
      // to succeed.
      return new CommentItemBinding((ConstraintLayout) rootView, actionButton, actionIcon,
          authorName, commentDate, commentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
