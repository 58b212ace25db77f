/*
 * Declares suspending access to calendar matches: list every stored row, insert one, and check
 * whether a given match id is present.
 */
package com.valvorix.core.core_database.data.dao;

import com.valvorix.core.core_database.data.entitiy.CalendarMatchDbModel;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface CalendarDao {
    Object getAllMatches(Continuation<? super List<CalendarMatchDbModel>> continuation);

    Object insertMatch(CalendarMatchDbModel calendarMatchDbModel, Continuation<? super Unit> continuation);

    /**
     * Resolves to true when at least one row has this match id.
     */
    Object isMatchInCalendar(String matchId, Continuation<? super Boolean> continuation);
}
