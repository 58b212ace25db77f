/*
 * Static helpers that each write one dependency directly into a field of a MatchHeaderFragment, so
 * those fields cannot be private. Each method sets exactly one field and overwrites any earlier
 * value. No method checks its arguments for null.
 */
package com.valvorix.features.match.feature_match_header.presentation.screen;

import com.valvorix.common.common_ui.presentation.device_calendar.DeviceCalendarView;
import com.valvorix.common.common_utils.event_mediator.EventMediator;
import com.valvorix.common_tool.share.ImageShareHandler;
import com.valvorix.common_tool.share.ScreenWidgetsImageShareHandler;

public abstract class MatchHeaderFragment_MembersInjector {

    public static void injectEventMediator(MatchHeaderFragment fragment, EventMediator eventMediator) {
        fragment.eventMediator = eventMediator;
    }

    public static void injectViewModelFactory(MatchHeaderFragment fragment, dagger.Lazy factoryCreator) {
        fragment.factoryCreator = factoryCreator;
    }

    public static void injectDeviceCalendar(MatchHeaderFragment fragment, DeviceCalendarView deviceCalendar) {
        // The field written here does not follow the method name: the DeviceCalendarView goes into
        // matchDeviceCalendarManager.
        fragment.matchDeviceCalendarManager = deviceCalendar;
    }

    public static void injectShareHelper(MatchHeaderFragment fragment, ImageShareHandler shareHelper) {
        // The ImageShareHandler ends up in screenWidgetsCaptureRegister, while injectShareManager
        // below fills shareController.
        fragment.screenWidgetsCaptureRegister = shareHelper;
    }

    public static void injectShareManager(MatchHeaderFragment fragment, ScreenWidgetsImageShareHandler shareManager) {
        fragment.shareController = shareManager;
    }
}
