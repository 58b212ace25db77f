/*
 * Room database implementation that creates, validates and clears the favorite_match and
 * calendar_match tables. It also hands out one lazily built DAO per table. createOpenHelper wires
 * in a RoomOpenHelper delegate for schema version 2: it creates tables on first open, drops them
 * on a destructive migration, and checks on open that the stored schema matches the expected
 * columns. Both DAOs share this database instance and its transaction methods. The invalidation
 * tracker is initialized in onOpen, so table observers only work once the database has been
 * opened.
 */
package com.valvorix.core.core_database.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.valvorix.core.core_database.data.dao.CalendarDao;
import com.valvorix.core.core_database.data.dao.CalendarMatchDaoImpl;
import com.valvorix.core.core_database.data.dao.FavoriteDao;
import com.valvorix.core.core_database.data.dao.FavoriteMatchDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * volatile lets the unsynchronized first read in the getters see a fully published DAO created
     * by another thread.
     */
    private volatile CalendarDao _calendarDao;
    private volatile FavoriteDao _favoriteDao;

    @Override
    public List getAutoMigrations(Map map) {
        return new ArrayList();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the converters its implementation needs, which are empty
        // lists for both.
        HashMap hashMap = new HashMap();
        hashMap.put(FavoriteDao.class, FavoriteMatchDaoImpl.getConverters());
        hashMap.put(CalendarDao.class, CalendarMatchDaoImpl.getConverters());
        return hashMap;
    }

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public void clearAllTables() {
        // Clearing runs blocking SQL, so it must not be called on the main thread.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // Both DELETEs commit together or not at all.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `favorite_match`");
            writableDatabase.execSQL("DELETE FROM `calendar_match`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The full checkpoint runs after the transaction ends so the deletions are written
            // into the main database file before VACUUM.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. It is skipped if an outer transaction is
            // still open, which happens when this was called from within one.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The two table names are the ones observers can watch. The empty maps mean there are no
        // shadow tables and no views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "favorite_match", "calendar_match");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(2) is the schema version. RoomOpenHelper compares the first hash string with
        // the identity hash stored in room_master_table; the second hash is also passed to
        // RoomOpenHelper.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Both tables use match_id as a non-null text primary key. This is what lets the
                // DAOs' INSERT OR REPLACE overwrite by id.
                db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_match` (`match_id` TEXT NOT NULL, `time_ms` INTEGER NOT NULL, PRIMARY KEY(`match_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `calendar_match` (`match_id` TEXT NOT NULL, `time_ms` INTEGER NOT NULL, PRIMARY KEY(`match_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Records the identity hash so a later open can tell whether the stored schema
                // matches the one this code expects.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '93eaae1ccddfc1b7355df1bfbbc44f46')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `favorite_match`");
                db.execSQL("DROP TABLE IF EXISTS `calendar_match`");
                // Callbacks are notified only after both tables are dropped. A null callback list
                // skips notification.
                List list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback callback : AppDatabase_Impl.this.mCallbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                List list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback callback : AppDatabase_Impl.this.mCallbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The database must be stored before the invalidation tracker is initialized, and
                // both must happen before user callbacks run, so callbacks see a ready instance.
                AppDatabase_Impl.this.mDatabase = db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                List list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback callback : AppDatabase_Impl.this.mCallbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes full-text-search sync triggers before a migration runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap hashMap = new HashMap(2);
                // match_id is non-null and primary-key column 1. time_ms is non-null with key
                // position 0, meaning it is not part of the key. Neither column has a default
                // value.
                hashMap.put("match_id", new TableInfo.Column("match_id", "TEXT", true, 1, null, 1));
                hashMap.put("time_ms", new TableInfo.Column("time_ms", "INTEGER", true, 0, null, 1));
                TableInfo favoriteMatchInfo = new TableInfo("favorite_match", hashMap, new HashSet(0), new HashSet(0));
                TableInfo favoriteMatchExisting = TableInfo.read(db, "favorite_match");
                // Any difference in columns, types, nullability or key makes validation fail. The
                // message lists both the expected and the found table layouts.
                if (!favoriteMatchInfo.equals(favoriteMatchExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, "favorite_match(com.valvorix.core.core_database.data.entitiy.FavoriteMatchDbModel).\n Expected:\n" + favoriteMatchInfo + "\n Found:\n" + favoriteMatchExisting);
                }
                HashMap hashMap2 = new HashMap(2);
                hashMap2.put("match_id", new TableInfo.Column("match_id", "TEXT", true, 1, null, 1));
                hashMap2.put("time_ms", new TableInfo.Column("time_ms", "INTEGER", true, 0, null, 1));
                TableInfo calendarMatchInfo = new TableInfo("calendar_match", hashMap2, new HashSet(0), new HashSet(0));
                TableInfo calendarMatchExisting = TableInfo.read(db, "calendar_match");
                // Performs the same check for calendar_match, which runs only once favorite_match
                // has passed.
                if (!calendarMatchInfo.equals(calendarMatchExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, "calendar_match(com.valvorix.core.core_database.data.entitiy.CalendarMatchDbModel).\n Expected:\n" + calendarMatchInfo + "\n Found:\n" + calendarMatchExisting);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "93eaae1ccddfc1b7355df1bfbbc44f46", "911d4bc8ca523020c1aef8855fc1aae9")).build());
    }

    @Override
    public FavoriteDao getFavoriteMatchDao() {
        FavoriteDao favoriteDao;
        if (this._favoriteDao != null) {
            return this._favoriteDao;
        }
        synchronized (this) {
            if (this._favoriteDao == null) {
                this._favoriteDao = new FavoriteMatchDaoImpl(this);
            }
            favoriteDao = this._favoriteDao;
        }
        return favoriteDao;
    }

    @Override
    public CalendarDao getCalendarMatchDao() {
        CalendarDao calendarDao;
        // The fast path returns the cached calendar DAO without locking. The re-check under the
        // lock ensures only one instance is ever created.
        if (this._calendarDao != null) {
            return this._calendarDao;
        }
        synchronized (this) {
            if (this._calendarDao == null) {
                this._calendarDao = new CalendarMatchDaoImpl(this);
            }
            calendarDao = this._calendarDao;
        }
        return calendarDao;
    }
}
