/*
 * Lists what the database module hands to other modules: the calendar and favorites repositories
 * and the device calendar storage.
 */
package com.valvorix.core.core_database.di;

import com.valvorix.core.core_database.domain.DeviceCalendarDataSource;
import com.valvorix.core.core_database.domain.FavoriteRepository;
import com.valvorix.core.core_database.domain.MatchCalendarRepository;

public interface DatabaseExposedApi {

    MatchCalendarRepository getCalendarRepository();

    DeviceCalendarDataSource getStorage();

    FavoriteRepository getFavoriteRepository();
}
