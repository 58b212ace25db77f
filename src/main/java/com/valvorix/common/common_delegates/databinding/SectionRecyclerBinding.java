/*
 * Binds a section layout: a LinearLayoutCompat root with a header text, a second text and a
 * RecyclerView. inflate creates the layout and hands it to bind. bind looks up the three children
 * in order, throws with the resource name of the first one missing, and otherwise casts the root
 * and builds the binding.
 */
package com.valvorix.common.common_delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.common.common_delegates.LayoutIds;
import com.valvorix.common.common_delegates.ViewIds;

public final class SectionRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView headerText;

  /**
   * Filled from the view with the descriptionText ID, so that ID in the layout decides which view
   * this field refers to.
   */
  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final RecyclerView itemsList;

  private SectionRecyclerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView headerText, @NonNull AppCompatTextView footerText,
      @NonNull RecyclerView itemsList) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.footerText = footerText;
    this.itemsList = itemsList;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params but not attached; attachToParent true adds it
    // here and requires a non-null parent.
    View root = inflater.inflate(LayoutIds.sectionRecycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionRecyclerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: with headerText present but the descriptionText view absent, id is
      // ViewIds.descriptionText at the break, the list lookup is skipped, and the message names
      // descriptionText.
      id = ViewIds.headerText;
      AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = ViewIds.descriptionText;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ViewIds.sectionItemsList;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat or a subclass of it, or this cast throws
      // ClassCastException.
      return new SectionRecyclerBinding((LinearLayoutCompat) rootView, headerText, footerText,
          itemsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
