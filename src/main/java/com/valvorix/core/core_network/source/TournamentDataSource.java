package com.valvorix.core.core_network.source;

import com.valvorix.common.common_models.domain.player.PlayerKeyStatisticModel;
import com.valvorix.common.common_models.domain.player.PlayerModel;
import com.valvorix.common.common_models.domain.player.PlayerWithKeyStatModel;
import com.valvorix.core.core_network.models.FeedResponse;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * A tournament or team tag's main feed (TagMainFeedNetworkSourceImpl): one page of its news and
 * posts mixed, newest first (TagsMainFeedFirstLoad).
 */
public interface TournamentDataSource {
    Object loadTagMainFeed(String tagId, String locale, int pageSize, int pageNumber, Continuation<? super FeedResponse> continuation);

    /** A person tag's player with their current club and its season (GetCurrentClubSeasonsNameAndTeamId). */
    Object loadPersonData(String playerId, Continuation<? super PlayerModel> continuation);

    /** A player's key statistic in a season (GetPlayerKeyStatisticsBySeason). */
    Object loadPersonStatistic(String playerId, String seasonName, Continuation<? super PlayerKeyStatisticModel> continuation);

    /** The other players of the team's line-up in its latest match of the season (GetTeammates). */
    Object loadTeammates(String playerId, String teamId, String seasonName,
            Continuation<? super List<PlayerWithKeyStatModel>> continuation);
}
