/*
 * Static provider of a CalendarDialog, which the module's provideFullCalendar builds from a
 * CalendarPageMapper, the type CalendarMapperModule supplies. The mapper must therefore be
 * available first, and a null result throws NullPointerException.
 */
package com.valvorix.features.matches.feature_match_center.di;

import com.valvorix.features.matches.feature_match_center.presentation.screen.all.calendar.CalendarDialog;
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.calendar.mapper.CalendarPageMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CalendarScreenModule implements Factory {
    public static CalendarDialog provideCalendarPresenter(
            FeatureMatchCenterModule appModule,
            CalendarPageMapper mapper) {
        return Preconditions.checkNotNullFromProvides(appModule.provideFullCalendar(mapper));
    }
}
