/*
 * Static provider of a DeviceCalendarView, built by the module's provideDeviceCalendar from a
 * DeviceCalendarDataSource. That is the type FeatureMatchCenterDependencies exposes through
 * getDatabaseCache, and a null result throws NullPointerException.
 */
package com.valvorix.features.matches.feature_match_center.di;

import com.valvorix.common.common_ui.presentation.device_calendar.DeviceCalendarView;
import com.valvorix.core.core_database.domain.DeviceCalendarDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class DeviceCalendarModule implements Factory {
    public static DeviceCalendarView provideDeviceCalendar(
            FeatureMatchCenterModule appModule,
            DeviceCalendarDataSource dataSource
    ) {
        return Preconditions.checkNotNullFromProvides(appModule.provideDeviceCalendar(dataSource));
    }
}
