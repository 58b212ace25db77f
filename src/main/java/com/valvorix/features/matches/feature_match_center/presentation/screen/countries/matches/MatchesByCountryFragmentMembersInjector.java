/*
 * Static setters that write the view model factory, snackbar controller and device calendar
 * straight into MatchesByCountryFragment fields. Those fields must therefore be non-private and
 * assigned before use. The factory stays behind a dagger Lazy until get() is called.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.countries.matches;

import com.valvorix.common.common_ui.presentation.device_calendar.DeviceCalendarView;
import com.valvorix.common.common_ui.presentation.ui_control.ComposeSnackbarUIController;

import dagger.Lazy;

public abstract class MatchesByCountryFragmentMembersInjector {
    public static void injectViewModelFactory(MatchesByCountryFragment instance, Lazy viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectSnackbarController(MatchesByCountryFragment instance, ComposeSnackbarUIController snackbarController) {
        instance.composeSnackbarUIController = snackbarController;
    }

    /**
     * The target field is matchDeviceCalendarManager.
     */
    public static void injectDeviceCalendar(MatchesByCountryFragment instance, DeviceCalendarView deviceCalendarView) {
        instance.matchDeviceCalendarManager = deviceCalendarView;
    }
}
