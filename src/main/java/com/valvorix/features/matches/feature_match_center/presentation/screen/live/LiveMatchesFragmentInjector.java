/*
 * Static member-injection helpers that write a snackbar controller, a device calendar view and a
 * lazy view model factory directly into LiveMatchesFragment fields. An injection component calls
 * them on an existing fragment instance.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.live;

import com.valvorix.common.common_ui.presentation.device_calendar.DeviceCalendarView;
import com.valvorix.common.common_ui.presentation.ui_control.ComposeSnackbarUIController;

import dagger.Lazy;

public abstract class LiveMatchesFragmentInjector {
   public static void injectSnackbarUIController(LiveMatchesFragment fragment, ComposeSnackbarUIController controller) {
      fragment.composeSnackbarUIController = controller;
   }

   public static void injectDeviceCalendar(LiveMatchesFragment fragment, DeviceCalendarView deviceCalendar) {
      fragment.matchDeviceCalendarManager = deviceCalendar;
   }

   /**
    * The Lazy is stored unevaluated, so the factory is created only when the fragment first asks
    * for it.
    */
   public static void injectFactory(LiveMatchesFragment fragment, Lazy viewModelFactory) {
      fragment.viewModelFactory = viewModelFactory;
   }
}
