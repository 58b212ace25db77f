/*
 * Static provider of a CalendarPageMapper: it asks the module's provideFullCalendarUIMapper for
 * one and rejects a null result with NullPointerException. The mapper is the input
 * CalendarScreenModule needs.
 */
package com.valvorix.features.matches.feature_match_center.di;

import com.valvorix.features.matches.feature_match_center.presentation.screen.all.calendar.mapper.CalendarPageMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CalendarMapperModule implements Factory {
    public static CalendarPageMapper provideCalendarMapper(
            FeatureMatchCenterModule appModule
    ){
        return Preconditions.checkNotNullFromProvides(appModule.provideFullCalendarUIMapper());
    }
}
