package com.valvorix.core.core_network.source;

import kotlin.coroutines.Continuation;

/**
 * Suspending calls. loadTournamentSchedule takes locale, value and page as adjacent ints; swapped
 * arguments still compile.
 */
public interface TournamentDataSource {
    Object loadTournament(String id, String type, Continuation continuation);

    Object loadTournamentStandings(String requestModel, String season, String slug, String slug2, Continuation continuation);

    Object loadTournamentSchedule(String id, String sport, String slug, int locale, int value, int page, String requestModel, Continuation continuation);

    Object loadTournamentRounds(String list, String season, int locale, Continuation continuation);

    Object loadTournamentSeasons(String requestModel, Continuation continuation);

    Object loadTournamentStatistics(String requestModel, String season, int locale, int value, String slug, Continuation continuation);
}
