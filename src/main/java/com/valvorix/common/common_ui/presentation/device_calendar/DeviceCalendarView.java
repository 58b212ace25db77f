/*
 * Contract for a UI that shows a device calendar over a given fragment, takes a selected match
 * model and can be cleared; the callback reports either a cancellation or an added match.
 */
package com.valvorix.common.common_ui.presentation.device_calendar;

import androidx.fragment.app.Fragment;

import com.valvorix.common.common_models.domain.device_calendar.DeviceCalendarMatch;
import com.valvorix.common.common_ui.presentation.ui_model.match.DeviceCalendarMatchInfoUIModel;

public interface DeviceCalendarView {
    void showDeviceCalendar(Fragment mainFragment, DeviceCalendarCallback callback);

    void onMatchSelected(DeviceCalendarMatchInfoUIModel deviceCalendarMatchInfoUIModel);

    void clear();

    interface DeviceCalendarCallback {
        void onCancel();
        void onMatchAdded(DeviceCalendarMatch deviceCalendarMatch);
    }
}
