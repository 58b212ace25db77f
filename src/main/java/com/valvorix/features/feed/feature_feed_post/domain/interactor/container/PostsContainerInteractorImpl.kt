/*
 * Loads the sports list for the posts feed and turns it into a PostsFeedSportsState with a
 * selected sport, as a cold Flow run on the background dispatcher. The selection comes from the
 * requested id or, when none is given, from the sport that saveSelectedSport stores in
 * SavedSportsLocalSource.
 */
package com.valvorix.features.feed.feature_feed_post.domain.interactor.container

import com.valvorix.common.common_models.domain.Category
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.core.core_settings.data.saved_sports.SavedSportsLocalSource
import com.valvorix.features.feed.feature_feed_post.domain.model.PostsFeedSportsState
import com.valvorix.features.feed.feature_feed_post.domain.repository.SportsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class PostsContainerInteractorImpl(
    private val sportsRepository: SportsRepository,
    private val savedSportsLocalSource: SavedSportsLocalSource,
    private val dispatcherProvider: CoroutineDispatchers
) : PostsContainerInteractor {

    /**
     * Used both for a repository error and for a thrown exception; only hasError is set, the rest
     * keeps the state's defaults.
     */
    private fun createEmptyState() = PostsFeedSportsState(
        hasError = true,
    )

    // Without a requested id, the sport saved locally is looked up instead
    private suspend fun getSport(sportId: String?, sports: List<Category>): Category? {
        // A requested id missing from the list gives null; there is no fallback to the saved
        // sport.
        if (sportId != null) return sports.find { it.id == sportId }
        val savedSportId = savedSportsLocalSource.getPostsFeedSavedSport().id
        return sports.find { it.id == savedSportId }
    }

    private suspend fun handleResult(sports: List<Category>, sportId: String?): PostsFeedSportsState {
        val selectedSport = getSport(sportId, sports)
        return PostsFeedSportsState(
            sports = sports,
            selectedSport = selectedSport,
            hasError = false,
        )
    }

    override suspend fun saveSelectedSport(sport: Category) {
        savedSportsLocalSource.setPostsFeedSavedSport(sport)
    }

    /**
     * Each collection calls loadSports again and emits one state.
     */
    override fun reloadData(sport: String?): Flow<PostsFeedSportsState> {
        return flow {
            when (val sportResult = sportsRepository.loadSports()) {
                is Result2.Success -> emit(handleResult(sportResult.data, sport))
                is Result2.Error -> emit(createEmptyState())
            }
        }.catch {
            // Exceptions from loading or from the saved-sport lookup are logged and become the
            // error state instead of reaching the collector.
            Logger.error(it)
            emit(createEmptyState())
        }.flowOn(dispatcherProvider.background)
    }
}
