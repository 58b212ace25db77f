/*
 * Wraps a layout whose root view is itself a MaterialButton and gives typed access to it. inflate
 * builds FeatureContentLayouts.footerLayout and hands the result to bind, which checks and casts
 * the root.
 */
package com.valvorix.features.content.feature_content_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.valvorix.features.content.feature_content_core.FeatureContentLayouts;

public final class ActionButtonBinding implements ViewBinding {
   private final MaterialButton rootView;

   /**
    * This is the same object as rootView, because the layout has no children to look up.
    */
   public final MaterialButton button;

   private ActionButtonBinding(MaterialButton rootView, MaterialButton button) {
      this.rootView = rootView;
      this.button = button;
   }

   public static ActionButtonBinding bind(View rootView) {
      if (rootView == null) {
         throw new NullPointerException("rootView");
      } else {
         // Throws ClassCastException if the view is not a MaterialButton.
         MaterialButton button = (MaterialButton) rootView;
         return new ActionButtonBinding(button, button);
      }
   }

   public static ActionButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(FeatureContentLayouts.footerLayout, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   public MaterialButton getRoot() {
      return this.rootView;
   }
}
