/*
 * Defines the one-shot effects a countries tab can emit, each a field-less singleton reached
 * through INSTANCE. Every subtype has a private constructor and no state, so equality is just a
 * type check and hashCode is a fixed constant.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.countries.tab.side_effect;

public interface TabSideEffect {

   final class ScrollUp implements TabSideEffect {
      public static final TabSideEffect.ScrollUp INSTANCE = new TabSideEffect.ScrollUp();

      private ScrollUp() {
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         }
         // Any ScrollUp equals any other ScrollUp, because there are no fields to compare.
         if (!(other instanceof TabSideEffect.ScrollUp)) {
            return false;
         }
         return true;
      }

      @Override
      public int hashCode() {
         // A fixed constant keeps hashCode consistent with the type-only equals for every
         // instance.
         return -1147226102;
      }

      @Override
      public String toString() {
         return "ScrollUp";
      }
   }

   final class BottomTabReselected implements TabSideEffect {
      public static final TabSideEffect.BottomTabReselected INSTANCE = new TabSideEffect.BottomTabReselected();

      private BottomTabReselected() {
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         }
         if (!(other instanceof TabSideEffect.BottomTabReselected)) {
            return false;
         }
         return true;
      }

      @Override
      public int hashCode() {
         return -1682005034;
      }

      @Override
      public String toString() {
         return "BottomTabReselected";
      }
   }
}
