/*
 * Built from FeatureContentLayouts.headerLayout, whose root is a lone TextView, exposed both as
 * the root and as textView.
 */
package com.valvorix.features.content.feature_content_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.valvorix.features.content.feature_content_core.FeatureContentLayouts;

public final class TitleTextBinding implements ViewBinding {
   private final TextView rootView;

   public final TextView textView;

   private TitleTextBinding(TextView rootView, TextView textView) {
      this.rootView = rootView;
      this.textView = textView;
   }

   public static TitleTextBinding bind(View rootView) {
      if (rootView == null) {
         throw new NullPointerException("rootView");
      } else {
         // Throws ClassCastException if the root is not a TextView; null was rejected above.
         TextView textView = (TextView) rootView;
         return new TitleTextBinding(textView, textView);
      }
   }

   public static TitleTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflated detached so bind gets the layout root. parent must be non-null if attachToParent
      // is true.
      View root = inflater.inflate(FeatureContentLayouts.headerLayout, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   public TextView getRoot() {
      return this.rootView;
   }
}
