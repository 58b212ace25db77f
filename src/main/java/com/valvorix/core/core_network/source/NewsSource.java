/*
 * Suspending calls that deliver team, statistics and season models: popular lineup, statistics
 * list, team info, rank, team type and a tournament list. loadNewsById is the one call that yields
 * a plain String. Each Object return is either the result or the coroutine suspension marker.
 */
package com.valvorix.core.core_network.source;

import android.util.Range;

import com.valvorix.common.common_models.domain.TeamType;
import com.valvorix.common.common_models.domain.season.SeasonTournament;
import com.valvorix.common.common_models.domain.statistics.StatisticsList;
import com.valvorix.common.common_models.domain.team.TeamInfo;
import com.valvorix.common.common_models.domain.team.TeamPopularLineup;
import com.valvorix.common.common_models.domain.team.TeamRank;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface NewsSource {
    Object loadNewsList(String requestModel, String requestHeader, Continuation<? super TeamPopularLineup> continuation);

    Object loadNewsById(String id, Continuation<? super String> continuation);

    /**
     * Takes a locale, an id and an int limit, and yields a StatisticsList.
     */
    Object loadNewsPage(String locale, String id, int limit, Continuation<? super StatisticsList> continuation);

    Object loadNewsArchive(String type, Continuation<? super TeamInfo> continuation);

    Object loadNewsByTag(String name, String locale, Continuation<? super TeamRank> continuation);

    Object loadNewsDetails(String id, Continuation<? super TeamType> continuation);

    /**
     * The id arrives as an android.util.Range of Integers, whose lower and upper bounds are both
     * inclusive, and the result is a List of SeasonTournament.
     */
    Object loadNewsInRange(String limit, Range<Integer> id, Continuation<? super List<SeasonTournament>> continuation);
}
