/*
 * Loads the teaser matches for a tag's main feed by choosing, from the tag's category, one of
 * three injected use cases and passing it the tag id.
 */
package com.valvorix.feature_tags_main_feed.domain.interactor.impl

import com.valvorix.common.common_bl.matches.domain.GetTournamentTeaserMatchesInteractor
import com.valvorix.common.common_bl.matches.domain.MatchEventsUseCase
import com.valvorix.common.common_bl.matches.domain.MatchStatisticsUseCase
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.match.TeaserMatchModel
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_utils.result_api.success
import com.valvorix.feature_tags_main_feed.domain.interactor.TagMainFeedInteractor

class TagMainFeedInteractorImpl(
    private val getPlayerTeaserMatchesInteractor: MatchStatisticsUseCase,
    private val getTeamTeaserMatchesInteractor: MatchEventsUseCase,
    private val getTournamentTeaserMatchesInteractor: GetTournamentTeaserMatchesInteractor,
) : TagMainFeedInteractor {

    override suspend fun execute(tagId: String, category: TagCategory): Result2<List<TeaserMatchModel>> {
        // Only the three football categories reach a use case. Every other category at once gets a
        // successful empty list, so no request is made for it.
        return when (category) {
            TagCategory.FOOTBALL_PERSON -> getPlayerTeaserMatchesInteractor.execute(tagId)
            TagCategory.FOOTBALL_TOURNAMENT -> getTournamentTeaserMatchesInteractor.execute(tagId)
            TagCategory.FOOTBALL_TEAM -> getTeamTeaserMatchesInteractor.execute(tagId)
            else -> success(emptyList())
        }
    }
}
