/*
 * Declares the data access the main feed uses: paged loading of the tag's feed, and a person tag's
 * club season, key statistic and teammates. Every method takes a trailing Continuation and returns
 * Object, which is how Kotlin suspend functions look to Java callers.
 */
package com.valvorix.feature_tags_main_feed.domain.repository;

import com.valvorix.common.common_models.domain.Result2;
import com.valvorix.common.common_models.domain.player.PlayerKeyStatisticModel;
import com.valvorix.common.common_models.domain.player.PlayerModel;
import com.valvorix.common.common_models.domain.player.PlayerWithKeyStatModel;
import com.valvorix.core.core_network.models.FeedResponse;
import java.util.List;

import kotlin.coroutines.Continuation;

public interface MainFeedRepository {

    /** One page of the tag's main feed: its news and posts in the server's order. */
    Object getTagMainFeed(String tagId, int pageNumber, int pageSize,
            Continuation<? super Result2<FeedResponse>> continuation);

    /** A person tag's player with their current club and its season. */
    Object getPersonData(String tagObjectId, Continuation<? super Result2<PlayerModel>> continuation);

    /** The player's key statistic in a season. */
    Object getPersonStatistic(String tagObjectId, String seasonName,
            Continuation<? super Result2<PlayerKeyStatisticModel>> continuation);

    /** The player's teammates in the team's latest match of the season. */
    Object loadPersonStatistic(String tagObjectId, String teamId, String seasonName,
            Continuation<? super Result2<List<PlayerWithKeyStatModel>>> continuation);
}
