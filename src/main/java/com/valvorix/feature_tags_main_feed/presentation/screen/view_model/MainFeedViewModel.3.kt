package com.valvorix.feature_tags_main_feed.presentation.screen.view_model

import androidx.lifecycle.ViewModel
import com.example.feature_complaints_core.domain.interactor.ComplaintsInteractor
import com.valvorix.common.common_bl.admin.domain.AddReactionsToContentInteractor
import com.valvorix.common.common_bl.admin.domain.DeleteUserPostInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.players.domain.GetPlayerStatsInteractor
import com.valvorix.common.common_bl.tournaments.domain.TournamentTransfersInteractor
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.result_api.failure
import com.valvorix.common.common_utils.ui.comment_count_notificator.CommentCountNotificator
import com.valvorix.feature_tags_main_feed.domain.interactor.TagFeedInteractor
import com.valvorix.feature_tags_main_feed.domain.interactor.TagMainFeedInteractor
import com.valvorix.feature_tags_main_feed.domain.interactor.TagTeamsInteractor
import com.valvorix.feature_tags_main_feed.presentation.state.MainFeedSideEffect
import com.valvorix.feature_tags_main_feed.presentation.state.MainFeedState
import com.valvorix.features.feature_vote_core.domain.interactor.VoteInteractor
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

internal class MainFeedViewModel(
    private val tagId: String,
    private val tagTeamsInteractor: TagTeamsInteractor,
    private val voteInteractor: VoteInteractor,
    private val commentCountNotificator: CommentCountNotificator,
    private val complaintsInteractor: ComplaintsInteractor,
    private val tagFeedInteractor: TagFeedInteractor,
    private val tagMainFeedInteractor: TagMainFeedInteractor,
    private val getHeaderBannerAdInteractor: GetHeaderBannerAdInteractor,
    private val dispatchers: CoroutineDispatchers,
    private val eventMediator: EventMediator,
    private val dateFormatter: DateFormatter,
    private val addReactionsToContentInteractor: AddReactionsToContentInteractor,
    private val deleteUserPostInteractor: DeleteUserPostInteractor,
    private val tournamentTransfersInteractor: TournamentTransfersInteractor,
    private val playersInteractor: GetPlayerStatsInteractor,
) : ContainerHost<MainFeedState, MainFeedSideEffect>, ViewModel() {

    // Latest transfers exist only for teams and tournaments; other tags get an error result.
    private suspend fun loadLatestTransfersOptional() = flow {
        if (tagCategory != TagCategory.FOOTBALL_TEAM && tagCategory != TagCategory.FOOTBALL_TOURNAMENT) {
            // Emits a failure value instead of throwing, so collectors always get exactly one item
            // and can treat unsupported categories as an ordinary result.
            emit(failure(UnsupportedOperationException()))
        } else {
            emit(
                tagInteractor.execute(statObjectId, tagCategory)
            )
        }
    }

    private fun subscribeOnMatchFavoriteRemoved() {
        intent {
            eventMediator.observe("match_removed_from_favorite")
                .collect { somethingChanged = true }
        }
    }

    private fun subscribeToAuthNotifications() {
        // registerIdling = false keeps this long-lived collector from counting as pending work in
        // Orbit's idling checks.
        intent(registerIdling = false) {
            authNotificator.observeNotifications()
                .flowOn(dispatchers.getBackground())
                .flatMapLatest { reloadFeed(state) }
                .collect { newState -> reduce { newState } }
        }
    }

    // Player information is loaded only for person tags.
    private fun loadPlayerInformation() = flow {
        if (tagCategory == TagCategory.FOOTBALL_PERSON) {
            emit(playersInteractor.execute(statObjectId))
        } else {
            emit(failure(UnsupportedOperationException()))
        }
    }

    private fun subscribeToCommentAddedNotifications() {
        intent(registerIdling = false) {
            commentCountNotificator.observeCommentsAdded()
                .flowOn(dispatchers.getBackground())
                .map { commentAdded -> increaseCommentCount(state, commentAdded) }
                .catch { emit(state) }
                .collect { newState -> reduce { newState } }
        }
    }

    // Last match stats are loaded only for person tags.
    private fun loadPlayerLastMatchStats() = flow {
        if (tagCategory == TagCategory.FOOTBALL_PERSON) {
            emit(playerRankingInteractor.execute(statObjectId))
        } else {
            emit(failure(UnsupportedOperationException()))
        }
    }

    private fun subscribeToPostDeleted() {
        intent {
            // Each delete message is handled in turn inside this one intent.
            eventMediator.observe("delete_post")
                .collect { deleteMessage -> onPostDeleted(deleteMessage) }
        }
    }
}
