/*
 * Room-backed CalendarDao that keeps one row per match id in calendar_match, together with a time
 * in milliseconds. Each read builds a RoomSQLiteQuery, runs it through CoroutinesRoom.execute
 * outside a transaction with a cancellation signal, maps the cursor, and releases the query in a
 * finally block. Inserts go through an EntityInsertionAdapter that is built once in the
 * constructor and reused, wrapped in an explicit transaction.
 */
package com.valvorix.core.core_database.data.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valvorix.core.core_database.data.entitiy.CalendarMatchDbModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CalendarMatchDaoImpl implements CalendarDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<CalendarMatchDbModel> __insertionAdapterOfCalendarMatchDbModel;

    public CalendarMatchDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // Binding positions 1 and 2 must follow the column order in the INSERT text. Because of OR
        // REPLACE, inserting an existing match_id overwrites its time_ms rather than failing.
        this.__insertionAdapterOfCalendarMatchDbModel = new EntityInsertionAdapter<CalendarMatchDbModel>(roomDatabase) {
            @Override
            protected void bind(SupportSQLiteStatement statement, CalendarMatchDbModel calendarMatchDbModel) {
                statement.bindString(1, calendarMatchDbModel.getMatchId());
                statement.bindLong(2, calendarMatchDbModel.getTimeMs());
            }

            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `calendar_match` (`match_id`,`time_ms`) VALUES (?,?)";
            }
        };
    }

    /**
     * Returns an empty list because the entity has no type converters to register with the
     * database.
     */
    public static List<Class<?>> getConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object getAllMatches(Continuation<? super List<CalendarMatchDbModel>> continuation) {
        // The second argument is the number of bind parameters, which is zero because this query
        // has no placeholders.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM calendar_match", 0);
        // The false flag runs the query outside a transaction. The cancellation signal lets
        // coroutine cancellation abort the cursor read.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<List<CalendarMatchDbModel>>() {
            @Override
            public List<CalendarMatchDbModel> call() {
                Cursor cursor = DBUtil.query(CalendarMatchDaoImpl.this.__db, statement, false, null);
                try {
                    int matchIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "match_id");
                    int timeMsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time_ms");
                    // The list is presized from the row count, so an empty table yields an empty
                    // list rather than null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new CalendarMatchDbModel(cursor.getString(matchIdIndex), cursor.getLong(timeMsIndex)));
                    }
                    return arrayList;
                } finally {
                    // Closing the cursor and then releasing the pooled query happens even if
                    // column lookup throws.
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertMatch(final CalendarMatchDbModel calendarMatchDbModel, Continuation<? super Unit> continuation) {
        // The true flag makes Room run this callable in its write transaction context.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                CalendarMatchDaoImpl.this.__db.beginTransaction();
                try {
                    CalendarMatchDaoImpl.this.__insertionAdapterOfCalendarMatchDbModel.insert(calendarMatchDbModel);
                    // Without this call, endTransaction in the finally block would roll the insert
                    // back.
                    CalendarMatchDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CalendarMatchDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object isMatchInCalendar(String matchId, Continuation<? super Boolean> continuation) {
        // EXISTS always yields exactly one row holding 0 or 1, and LIMIT 1 stops the inner scan at
        // the first match.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM calendar_match WHERE match_id = ? LIMIT 1)", 1);
        // The id is bound when the call is made, not when the callable runs, so the statement is
        // complete before it is handed to Room.
        statement.bindString(1, matchId);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Cursor cursor = DBUtil.query(CalendarMatchDaoImpl.this.__db, statement, false, null);
                try {
                    // Any non-zero value maps to true. An empty cursor, which EXISTS should not
                    // produce, falls back to false.
                    return cursor.moveToFirst() ? Boolean.valueOf(cursor.getInt(0) != 0) : Boolean.FALSE;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }
}
