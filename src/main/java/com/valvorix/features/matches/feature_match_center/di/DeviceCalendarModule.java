package com.valvorix.features.matches.feature_match_center.di;

import com.valvorix.common.common_ui.presentation.device_calendar.DeviceCalendarView;
import com.valvorix.core.core_database.domain.DeviceCalendarDataSource;
import dagger.internal.c;
import dagger.internal.f;

/**
 * Holds only a static provider; it builds the device calendar view around the given data source.
 */
public abstract class DeviceCalendarModule implements c {
    public static DeviceCalendarView provideDeviceCalendar(
            FeatureMatchCenterModule appModule,
            DeviceCalendarDataSource dataSource
    ) {
        return f.e(appModule.provideDeviceCalendar(dataSource));
    }
}
