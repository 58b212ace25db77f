/*
 * Static setters that write each dependency straight into a field of an AllMatchesFragment. Those
 * fields must therefore be non-private, and they must be set before the fragment reads them. The
 * view model factory arrives as a dagger Lazy, so it is not created until get() is first called.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.all;

import com.valvorix.common.common_ui.presentation.device_calendar.DeviceCalendarView;
import com.valvorix.common.common_ui.presentation.ui_control.ComposeSnackbarUIController;
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.calendar.CalendarDialog;

import dagger.Lazy;

public abstract class AllMatchesFragmentMembersInjector {
    public static void injectViewModelFactory(AllMatchesFragment instance, Lazy viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    /**
     * Writes calendarDialog, not a field named after the method.
     */
    public static void injectCalendarDelegate(AllMatchesFragment instance, CalendarDialog selectCalendarDelegate) {
        instance.calendarDialog = selectCalendarDelegate;
    }

    public static void injectSnackbarController(AllMatchesFragment instance, ComposeSnackbarUIController snackbarController) {
        instance.composeSnackbarUIController = snackbarController;
    }

    public static void injectDeviceCalendar(AllMatchesFragment instance, DeviceCalendarView deviceCalendarView) {
        instance.matchDeviceCalendarManager = deviceCalendarView;
    }
}
