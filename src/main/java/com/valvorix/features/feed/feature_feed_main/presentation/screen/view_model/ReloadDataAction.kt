package com.valvorix.features.feed.feature_feed_main.presentation.screen.view_model

import com.valvorix.common.common_models.domain.Category
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenEffect
import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.zip
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class ReloadDataAction {

    suspend operator fun invoke(
        model: MainFeedSportsViewModel,
        sportModel: Category,
        context: SimpleSyntax<MainFeedScreenState, MainFeedScreenEffect>,
        forceReload: Boolean
    ) {
        // A load already in progress is not restarted unless forceReload is set.
        if (context.state.isLoading && !forceReload) return

        // zip pairs emissions one to one, so each feed emission waits for a matching user id and
        // teaser matches emission. Only the feed data is used below.
        model.sportsRepository.getFeed(sportModel)
            .zip(model.authUserIdFlow, ::Pair)
            .zip(model.teaserMatchesFlow(sportModel)) { pairData, teaserMatches ->
                Triple(pairData.first, pairData.second, teaserMatches)
            }
            .flatMapLatest { (feedData, _, _) ->
                ReloadDataMappedFlow(
                    model.getMostPopularTeamsUseCase.invoke(),
                    model,
                    context,
                    feedData
                )
            }
            .onEach {
                // Most popular teams are saved only for the ALL category.
                if (sportModel == Category.ALL)
                    model.sportsRepository.saveMostPopularTeams(it.updatedMostPopularTeams)
            }
            .catch { e ->
                Logger.log(e)
                // Any upstream failure clears loading and sets the error flag, and then the flow
                // ends.
                context.reduce {
                    state.copy(
                        isLoading = false,
                        isError = true
                    )
                }
            }
            .flowOn(model.dispatchers.io)
            .collect { newState -> context.reduce { newState } }
    }
}
