/*
 * Declares the Room database, whose implementation Room generates; the two abstract getters hand
 * out the favourite and calendar DAOs. Changing either entity class requires raising version 1 and
 * supplying a migration.
 */
package com.valvorix.core.core_database.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.valvorix.core.core_database.data.dao.CalendarDao
import com.valvorix.core.core_database.data.dao.FavoriteDao
import com.valvorix.core.core_database.data.entitiy.CalendarMatchDbModel
import com.valvorix.core.core_database.data.entitiy.FavoriteMatchDbModel

/** The app's local database: favourite matches and matches saved to the device calendar. */
@Database(entities = [FavoriteMatchDbModel::class, CalendarMatchDbModel::class], version = 1)
abstract class AppDatabase : RoomDatabase() {
    abstract fun getFavoriteMatchDao(): FavoriteDao

    abstract fun getCalendarMatchDao(): CalendarDao
}
