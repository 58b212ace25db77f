/*
 * A Dagger module that builds the Room database, its two DAOs, the mappers and the data sources
 * over them. The database is cached in this module instance, so every provision reuses one
 * AppDatabase. The DAOs and mappers are made anew on each request. The device calendar source is
 * built from the context alone, apart from Room.
 */
package com.valvorix.core.core_database.di

import android.content.Context
import androidx.room.Room
import com.valvorix.core.core_database.data.dao.CalendarDao
import com.valvorix.core.core_database.data.dao.FavoriteDao
import com.valvorix.core.core_database.data.database.AppDatabase
import com.valvorix.core.core_database.data.mapper.CalendarMatchMapper
import com.valvorix.core.core_database.data.mapper.FavoriteMapper
import com.valvorix.core.core_database.domain.DeviceCalendarDataSource
import com.valvorix.core.core_database.domain.FavoriteRepository
import com.valvorix.core.core_database.domain.MatchCalendarRepository
import com.valvorix.core.core_database.domain.impl.DeviceCalendarDataSourceImpl
import com.valvorix.core.core_database.domain.impl.DeviceCalendarMatchesLocalDataSourceImpl
import com.valvorix.core.core_database.domain.impl.FavoriteMatchesLocalDataSourceImpl
import dagger.Module
import dagger.Provides

@Module
class DatabaseModule {

    /**
     * The field is volatile so that a database written under the lock is seen by threads that read
     * it without locking.
     */
    @Volatile
    private var database: AppDatabase? = null

    @Provides
    fun appDatabase(context: Context): AppDatabase =
        database ?: synchronized(this) {
            // The application context keeps the database from holding an activity. The second null
            // check stops two threads that both passed the first check from building two
            // databases.
            database ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, DATABASE_NAME).build()
                .also { database = it }
        }

    @Provides
    fun dao(appDatabase: AppDatabase): CalendarDao = appDatabase.getCalendarMatchDao()

    @Provides
    fun secondDao(appDatabase: AppDatabase): FavoriteDao = appDatabase.getFavoriteMatchDao()

    @Provides
    fun mapper(): CalendarMatchMapper = CalendarMatchMapper()

    @Provides
    fun secondMapper(): FavoriteMapper = FavoriteMapper()

    @Provides
    fun calendarRepository(calendarDao: CalendarDao, mapper: CalendarMatchMapper): MatchCalendarRepository =
        DeviceCalendarMatchesLocalDataSourceImpl(calendarDao, mapper)

    @Provides
    fun favoriteRepository(favoriteDao: FavoriteDao, favoriteMapper: FavoriteMapper): FavoriteRepository =
        FavoriteMatchesLocalDataSourceImpl(favoriteDao, favoriteMapper)

    @Provides
    fun storage(context: Context): DeviceCalendarDataSource = DeviceCalendarDataSourceImpl(context)

    private companion object {
        const val DATABASE_NAME = "app_database"
    }
}
