/*
 * Static helpers that assign a calendar dialog and two lazy factories into MatchCenterMainFragment
 * fields, one setter per field.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center;

import com.valvorix.features.matches.feature_match_center.presentation.screen.all.calendar.CalendarDialog;

import dagger.Lazy;

public abstract class MatchCenterMainFragmentInjector {
   public static void injectCalendar(MatchCenterMainFragment fragment, CalendarDialog calendarDialog) {
      fragment.calendarDialog = calendarDialog;
   }

   /**
    * viewModelFactory and factory are separate fields that both take a raw Lazy. Passing a Lazy to
    * the wrong setter would compile and silently swap them.
    */
   public static void injectViewModelFactory(MatchCenterMainFragment fragment, Lazy viewModelFactory) {
      fragment.viewModelFactory = viewModelFactory;
   }

   public static void injectFactory(MatchCenterMainFragment fragment, Lazy factory) {
      fragment.screensCounter = factory;
   }
}
