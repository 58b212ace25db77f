package com.valvorix.features.matches.feature_match_center.di;

import com.valvorix.features.matches.feature_match_center.presentation.screen.all.calendar.mapper.CalendarPageMapper;
import dagger.internal.c;
import dagger.internal.f;

/**
 * Supplies the CalendarPageMapper that CalendarScreenModule needs to build the calendar dialog.
 */
public abstract class CalendarMapperModule implements c {
    public static CalendarPageMapper provideCalendarMapper(
            FeatureMatchCenterModule appModule
    ){
        return f.e(appModule.provideFullCalendarUIMapper());
    }
}
