/*
 * Wraps a layout whose root is itself a RecyclerView. inflate builds
 * FeatureContentLayouts.dialogLayout and attaches it to parent when asked. bind checks and casts
 * that root, so both fields refer to the same RecyclerView.
 */
package com.valvorix.features.content.feature_content_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valvorix.features.content.feature_content_core.FeatureContentLayouts;

public final class RecyclerListBinding implements ViewBinding {
   private final RecyclerView rootView;

   public final RecyclerView recyclerView;

   private RecyclerListBinding(RecyclerView rootView, RecyclerView recyclerView) {
      this.rootView = rootView;
      this.recyclerView = recyclerView;
   }

   public static RecyclerListBinding bind(View rootView) {
      if (rootView == null) {
         throw new NullPointerException("rootView");
      } else {
         // A null root fails above with NullPointerException. Any root that is not a RecyclerView
         // throws ClassCastException here.
         RecyclerView recyclerView = (RecyclerView) rootView;
         return new RecyclerListBinding(recyclerView, recyclerView);
      }
   }

   public static RecyclerListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // With false, inflate returns the new root instead of parent, which bind needs.
      View root = inflater.inflate(FeatureContentLayouts.dialogLayout, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   public RecyclerView getRoot() {
      return this.rootView;
   }
}
