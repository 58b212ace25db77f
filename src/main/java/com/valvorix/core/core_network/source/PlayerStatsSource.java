package com.valvorix.core.core_network.source;

import com.valvorix.common.common_models.domain.statistics.PlayerStatAttribute;
import com.valvorix.common.common_models.domain.statistics.TeamStatAttribute;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Suspending statistics calls. loadPlayerStats and loadPlayerStatsByTournament share one
 * signature, so a mixed-up call still compiles.
 */
public interface PlayerStatsSource {
    Object loadTeamStats(String slug, String season, TeamStatAttribute requestModel, Continuation continuation);

    Object loadPlayerCareer(String playerId, String locale, Continuation continuation);

    Object loadPlayerStats(String id, String text, PlayerStatAttribute type, List list, Continuation continuation);

    Object loadPlayerTransfers(String playerId, String locale, Continuation continuation);

    /**
     * season here is a boxed Integer, unlike the String season in loadTeamStats.
     */
    Object loadPlayersByStat(String attribute, Integer season, String value, List list, List otherList, Continuation continuation);

    Object loadTopPlayers(String value, Integer locale, String order, List list, Continuation continuation);

    Object loadPlayerStatsByTournament(String id, String text, PlayerStatAttribute type, List list, Continuation continuation);

    Object loadPlayerRating(String matchId, String season, String locale, Continuation continuation);

    Object loadPlayerSquad(String matchId, Continuation continuation);
}
