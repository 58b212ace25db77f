package com.valvorix.feature_tags_main_feed.presentation.screen.view_model

import androidx.lifecycle.ViewModel
import com.example.feature_complaints_core.domain.interactor.ComplaintsInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.admin.domain.AddReactionsToContentInteractor
import com.valvorix.common.common_bl.admin.domain.DeleteUserPostInteractor
import com.valvorix.common.common_bl.admin.domain.PermanentlyBanUserInteractor
import com.valvorix.common.common_bl.players.domain.GetPlayerStatsInteractor
import com.valvorix.common.common_bl.players.domain.GetPlayerStatsTagsInteractor
import com.valvorix.common.common_bl.teams.domain.TeamInteractor
import com.valvorix.common.common_bl.teams.domain.TeamRankingInteractor
import com.valvorix.common.common_bl.teams.domain.TeamStatsInteractor
import com.valvorix.common.common_bl.teams.domain.TeamsInteractor
import com.valvorix.common.common_bl.tournaments.domain.TournamentTransfersInteractor
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_models.domain.transfers.TransferWindow
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.extension.launchInScope
import com.valvorix.common.common_utils.result_api.failure
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.feature_tags_main_feed.domain.interactor.GetPersonDataWithKeyStatisticInteractor
import com.valvorix.feature_tags_main_feed.domain.interactor.MainFeedInteractor
import com.valvorix.feature_tags_main_feed.domain.interactor.TagMainFeedInteractor
import com.valvorix.feature_tags_main_feed.domain.interactor.TagTeamsInteractor
import com.valvorix.feature_tags_main_feed.presentation.state.TagsMainFeedStateReducer
import kotlinx.coroutines.flow.flow
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent

/**
 * Orbit container host for the main feed of one tag; tagId is fixed for the ViewModel's lifetime.
 */
class MainFeedViewModel(
    private val tagId: String,
    private val tagTeamsInteractor: TagTeamsInteractor,
    private val feedState: TagsMainFeedStateReducer,
    private val complaintsInteractor: ComplaintsInteractor,
    private val personDataInteractor: GetPersonDataWithKeyStatisticInteractor,
    private val teamRankingInteractor: TeamRankingInteractor,
    private val teamsInteractor: TeamsInteractor,
    private val teaserMatchesInteractor: TagMainFeedInteractor,
    private val mainFeedInteractor: MainFeedInteractor,
    private val adsInteractor: GetHeaderBannerAdInteractor,
    private val teamInteractor: TeamInteractor,
    private val teamStatsInteractor: TeamStatsInteractor,
    private val dispatcherProvider: CoroutineDispatchers,
    private val navigator: NavigationRouter,
    private val eventMediator: EventMediator,
    private val addReactionsToContentInteractor: AddReactionsToContentInteractor,
    private val permanentlyBanUserInteractor: PermanentlyBanUserInteractor,
    private val deleteUserPostInteractor: DeleteUserPostInteractor,
    private val getPlayerStatsInteractor: GetPlayerStatsInteractor,
    private val tournamentTransfersInteractor: TournamentTransfersInteractor,
    private val getPlayerStatsTagsInteractor: GetPlayerStatsTagsInteractor,
) : ViewModel(), ContainerHost<TagsMainState, TagsMainEvent> {

    /**
     * Emits exactly one value: the team ranking for a football team tag, otherwise a failure
     * wrapping UnsupportedOperationException.
     */
    private suspend fun loadTeamRankingStatsOptional() = flow {
        if (tagCategory != TagCategory.FOOTBALL_TEAM) {
            // A failure is emitted instead of an empty flow, so collectors always receive one
            // result and handle an absent widget through the error path.
            emit(failure(UnsupportedOperationException()))
            return@flow
        }
        emit(teamRankingInteractor.execute(statObjectId))
    }

    /**
     * Unlike the ranking loaders, this runs for every tag category; the category is passed through
     * to the interactor.
     */
    private fun loadTeaserMatches() = flow {
        emit(teaserMatchesInteractor.execute(statObjectId, tagCategory))
    }

    /**
     * Same single-emission contract as the team ranking, but only for football tournament tags.
     */
    private suspend fun loadTournamentRankingStatsOptional() = flow {
        if (tagCategory != TagCategory.FOOTBALL_TOURNAMENT) {
            emit(failure(UnsupportedOperationException()))
            return@flow
        }
        emit(tournamentTopPlayersStatsInteractor.execute(statObjectId))
    }

    private fun loadTransfersByTournamentWidgetDataOptional() {
        intent {
            // The transfers widget is loaded for this tag only
            if (tagId != "1685208") return@intent

            // Only a successful result updates state; an error is dropped without any state
            // change.
            tournamentTransfersInteractor
                .execute()
                .onSuccessSuspend {
                    loadTransfersWidgetSuccess(it)
                }
        }
    }

    private fun loadTransfersByTournamentWidgetLatestTransfers(
        tournamentId: String,
        transferWindows: List<TransferWindow>,
    ) {
        intent {
            // The previous job is cancelled first so that only the newest request can deliver
            // transfers, and a slower earlier load cannot overwrite a newer selection.
            job?.cancel()
            job = launchInScope {
                loadLatestTransfers(tournamentId, transferWindows)
            }
        }
    }

    private fun onAddReactionsToContentClick(id: String, reactionType: VoteResult) {
        // Reactions added here always target ContentType.POST; success and error each get their
        // own handler.
        intent {
            addReactionsToContentInteractor.addReactions(id, reactionType, ContentType.POST)
                .onSuccessSuspend { reactionsAdded() }
                .onErrorSuspend { reactionsFailed() }
        }
    }
}
