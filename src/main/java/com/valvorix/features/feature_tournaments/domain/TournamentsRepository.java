/*
 * Declares two suspending operations: loading tournaments for an id, and refreshing them without
 * one.
 */
package com.valvorix.features.feature_tournaments.domain;

import kotlin.coroutines.Continuation;

public interface TournamentsRepository {

    Object loadTournaments(String id, Continuation continuation);

    Object refreshTournaments(Continuation continuation);
}
