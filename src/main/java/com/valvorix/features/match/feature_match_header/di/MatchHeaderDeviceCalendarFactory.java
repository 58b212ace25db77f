/*
 * Turns a DeviceCalendarDataSource into a DeviceCalendarView through the module, throwing
 * NullPointerException on a null result; the component calls it once per fragment injection.
 */
package com.valvorix.features.match.feature_match_header.di;

import com.valvorix.common.common_ui.presentation.device_calendar.DeviceCalendarView;
import com.valvorix.core.core_database.domain.DeviceCalendarDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class MatchHeaderDeviceCalendarFactory implements Factory {
    public static DeviceCalendarView provideDeviceCalendar(MatchHeaderModule matchHeaderModule, DeviceCalendarDataSource deviceCalendarDataSource) {
        return Preconditions.checkNotNullFromProvides(matchHeaderModule.provideDeviceCalendar(deviceCalendarDataSource));
    }
}
