/*
 * Events for the live matches screen, each a field-less singleton reached through INSTANCE.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.live;

public interface LiveMatchesEvent {
   final class BottomTabReselected implements LiveMatchesEvent {
      public static final LiveMatchesEvent.BottomTabReselected INSTANCE = new LiveMatchesEvent.BottomTabReselected();

      private BottomTabReselected() {
      }

      /**
       * The type-only comparison makes every BottomTabReselected equal, and the constant hashCode
       * below stays consistent with it.
       */
      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         }
         if (!(other instanceof LiveMatchesEvent.BottomTabReselected)) {
            return false;
         }
         return true;
      }

      @Override
      public int hashCode() {
         return 628171673;
      }

      @Override
      public String toString() {
         return "BottomTabReselected";
      }
   }

   /**
    * Idle keeps Object's identity-based equals and hashCode. Its constructor is private, so code
    * outside only ever reaches the single INSTANCE and identity comparison gives the expected
    * result.
    */
   final class Idle implements LiveMatchesEvent {
      public static final LiveMatchesEvent.Idle INSTANCE = new LiveMatchesEvent.Idle();

      private Idle() {
      }
   }
}
