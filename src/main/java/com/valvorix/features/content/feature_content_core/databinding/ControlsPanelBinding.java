/*
 * Binds an already inflated ConstraintLayout holding two images, a MaterialButton and a text view.
 * It has no inflate method, so it only wraps views built elsewhere, as the include lookups in
 * VideoPlayerBinding and WebPageBinding do. bind checks children in a fixed order and throws a
 * NullPointerException naming the first id not found.
 */
package com.valvorix.features.content.feature_content_core.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valvorix.features.content.feature_content_core.FeatureContentIds;

public final class ControlsPanelBinding implements ViewBinding {
   private final ConstraintLayout rootView;

   public final MaterialButton actionButton;

   public final ImageView imageLeft;

   public final ImageView imageRight;

   public final AppCompatTextView labelText;

   /**
    * The button parameter comes third, after both images, while the fields declare it first. bind
    * passes its arguments in this parameter order.
    */
   private ControlsPanelBinding(ConstraintLayout rootView, ImageView imageLeft, ImageView imageRight, MaterialButton actionButton, AppCompatTextView labelText) {
      this.rootView = rootView;
      this.imageLeft = imageLeft;
      this.imageRight = imageRight;
      this.actionButton = actionButton;
      this.labelText = labelText;
   }

   public static ControlsPanelBinding bind(View rootView) {
      // Lookup ids: tabLayout gives imageLeft, titleText gives imageRight, toolbar gives the
      // button and sectionDivider gives the label. Each result must also be of the variable's
      // class, or the assignment throws ClassCastException.
      int id = FeatureContentIds.tabLayout;
      ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft != null) {
         id = FeatureContentIds.titleText;
         ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
         if (imageRight != null) {
            id = FeatureContentIds.toolbar;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton != null) {
               id = FeatureContentIds.sectionDivider;
               AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
               if (labelText != null) {
                  return new ControlsPanelBinding((ConstraintLayout) rootView, imageLeft, imageRight, actionButton, labelText);
               }
            }
         }
      }

      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
