package com.valvorix.core.core_database.data.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valvorix.core.core_database.data.entitiy.FavoriteMatchDbModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room-backed FavoriteDao over the favorite_match table, one row per match id with a time in
 * milliseconds. The read paths mirror the calendar DAO: the query is acquired, run through
 * CoroutinesRoom.execute outside a transaction with a cancellation signal, and released in a
 * finally block. Writes use objects built once in the constructor and shared by all calls: an
 * EntityInsertionAdapter for inserts and pooled SharedSQLiteStatement instances for deletes. Every
 * write runs between beginTransaction and endTransaction and only commits after
 * setTransactionSuccessful.
 */
public final class FavoriteMatchDaoImpl implements FavoriteDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<FavoriteMatchDbModel> __insertionAdapterOfFavoriteMatchDbModel;
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;
    private final SharedSQLiteStatement __preparedStmtOfDeleteById_1;

    public FavoriteMatchDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // Binding positions 1 and 2 must follow the column order in the INSERT text. OR REPLACE
        // makes a repeat insert of the same match_id update its time_ms.
        this.__insertionAdapterOfFavoriteMatchDbModel = new EntityInsertionAdapter<FavoriteMatchDbModel>(roomDatabase) {
            @Override
            protected void bind(SupportSQLiteStatement statement, FavoriteMatchDbModel favoriteMatchDbModel) {
                statement.bindString(1, favoriteMatchDbModel.getMatchId());
                statement.bindLong(2, favoriteMatchDbModel.getTimeMs());
            }

            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `favorite_match` (`match_id`,`time_ms`) VALUES (?,?)";
            }
        };
        this.__preparedStmtOfDeleteById_1 = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM favorite_match";
            }
        };
        // The single placeholder is bound to the match id on each delete. In SQLite, == is the
        // same as =.
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM favorite_match WHERE match_id == (?)";
            }
        };
    }

    public static List<Class<?>> getConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object deleteFavorite(final String matchId, Continuation<? super Unit> continuation) {
        // The true flag makes Room run the delete in its write transaction context.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // acquire hands out the shared compiled statement, so it must be returned through
                // release no matter how the delete ends.
                SupportSQLiteStatement statement = FavoriteMatchDaoImpl.this.__preparedStmtOfDeleteById.acquire();
                statement.bindString(1, matchId);
                try {
                    // The transaction opens after binding and is nested inside the try that
                    // releases the statement. A failed delete therefore both rolls back and
                    // returns the statement to the pool.
                    FavoriteMatchDaoImpl.this.__db.beginTransaction();
                    try {
                        // Removes at most one row because match_id is the primary key. An unknown
                        // id changes nothing and still commits.
                        statement.executeUpdateDelete();
                        FavoriteMatchDaoImpl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        FavoriteMatchDaoImpl.this.__db.endTransaction();
                    }
                } finally {
                    FavoriteMatchDaoImpl.this.__preparedStmtOfDeleteById.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object getAllFavorites(Continuation<? super List<FavoriteMatchDbModel>> continuation) {
        // Zero bind arguments, because the query selects every row with no filter.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM favorite_match", 0);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<List<FavoriteMatchDbModel>>() {
            @Override
            public List<FavoriteMatchDbModel> call() {
                Cursor cursor = DBUtil.query(FavoriteMatchDaoImpl.this.__db, statement, false, null);
                try {
                    int matchIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "match_id");
                    int timeMsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time_ms");
                    // The list is presized from the row count. An empty table returns an empty
                    // list.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new FavoriteMatchDbModel(cursor.getString(matchIdIndex), cursor.getLong(timeMsIndex)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertFavorite(final FavoriteMatchDbModel favoriteMatchDbModel, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Without setTransactionSuccessful before endTransaction, the insert would be
                // rolled back.
                FavoriteMatchDaoImpl.this.__db.beginTransaction();
                try {
                    FavoriteMatchDaoImpl.this.__insertionAdapterOfFavoriteMatchDbModel.insert(favoriteMatchDbModel);
                    FavoriteMatchDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FavoriteMatchDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object isFavorite(String matchId, Continuation<? super Boolean> continuation) {
        // EXISTS produces a single 0 or 1 row, and LIMIT 1 stops the inner scan at the first hit.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM favorite_match WHERE match_id = ? LIMIT 1)", 1);
        statement.bindString(1, matchId);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Cursor cursor = DBUtil.query(FavoriteMatchDaoImpl.this.__db, statement, false, null);
                try {
                    // Non-zero means the id is stored. An empty cursor falls back to false.
                    return cursor.moveToFirst() ? Boolean.valueOf(cursor.getInt(0) != 0) : Boolean.FALSE;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }
}
