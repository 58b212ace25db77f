/*
 * Binds a LinearLayout root holding four nested LinearLayouts and seven text views, each found by
 * its own ViewIds entry. bind looks them up one by one and builds the binding only once all eleven
 * are found. The first missing ID ends the search with a NullPointerException naming it. inflate
 * builds the tree from LayoutIds.linearList, attaches it when asked, and passes it to bind.
 */
package com.valvorix.common.common_delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.common.common_delegates.LayoutIds;
import com.valvorix.common.common_delegates.ViewIds;

public final class LinearListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout bottomLayout;

  public final TextView detailText;

  public final TextView footerText;

  public final TextView hintText;

  public final TextView labelText;

  public final LinearLayout leftLayout;

  public final TextView valueText;

  /**
   * Found under ViewIds.listTitle rather than an ID named after the field. It is typed
   * AppCompatTextView, so a plain TextView under that ID fails the lookup's cast.
   */
  public final AppCompatTextView titleText;

  public final LinearLayout rightLayout;

  public final TextView extraText;

  public final LinearLayout contentLayout;

  /**
   * Parameter order mirrors the lookup order in bind, not the field declaration order, so
   * arguments cannot be matched to fields by position.
   */
  private LinearListBinding(LinearLayout rootView, LinearLayout contentLayout,
      LinearLayout leftLayout, LinearLayout rightLayout, AppCompatTextView titleText,
      LinearLayout bottomLayout, TextView valueText, TextView labelText, TextView detailText,
      TextView extraText, TextView hintText, TextView footerText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.titleText = titleText;
    this.bottomLayout = bottomLayout;
    this.valueText = valueText;
    this.labelText = labelText;
    this.detailText = detailText;
    this.extraText = extraText;
    this.hintText = hintText;
    this.footerText = footerText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LinearListBinding bind(View rootView) {
    int id;
    missingId: {
      // Every lookup starts from rootView, not from contentLayout or the other layouts found here.
      // Which layout holds each text therefore does not change how it is found.
      id = ViewIds.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.leftLayout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = ViewIds.rightLayout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      // If this ID is missing, the exception names ViewIds.listTitle's resource, not anything
      // called titleText.
      id = ViewIds.listTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // From here on, each TextView lookup accepts TextView subclasses too, since the result is
      // only assigned to a TextView.
      id = ViewIds.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ViewIds.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ViewIds.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = ViewIds.extraText;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = ViewIds.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ViewIds.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // All eleven children are confirmed non-null before the root is cast to LinearLayout and the
      // binding is built.
      return new LinearListBinding((LinearLayout) rootView, contentLayout, leftLayout, rightLayout,
          titleText, bottomLayout, valueText, labelText, detailText, extraText, hintText,
          footerText);
    }
    // id holds the first ID whose lookup returned null. With contentLayout and leftLayout found
    // but rightLayout missing, the message names ViewIds.rightLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LinearListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is added to parent only when attachToParent is true; with true, a null parent fails
    // at addView.
    View root = inflater.inflate(LayoutIds.linearList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
