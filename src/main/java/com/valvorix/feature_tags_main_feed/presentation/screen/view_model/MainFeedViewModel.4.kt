package com.valvorix.feature_tags_main_feed.presentation.screen.view_model

import android.util.Range
import androidx.lifecycle.ViewModel
import com.example.feature_complaints_core.domain.interactor.ComplaintsInteractor
import com.valvorix.common.common_bl.admin.domain.AddReactionsToContentInteractor
import com.valvorix.common.common_bl.admin.domain.PermanentlyBanUserInteractor
import com.valvorix.common.common_bl.admin.domain.TemporaryBanUserInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.matches.domain.GetFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.players.domain.GetPlayerStatsInteractor
import com.valvorix.common.common_bl.players.domain.GetPlayerStatsTagsInteractor
import com.valvorix.common.common_bl.teams.domain.TeamInteractor
import com.valvorix.common.common_bl.teams.domain.TeamStatsInteractor
import com.valvorix.common.common_bl.tournaments.domain.TournamentTransfersInteractor
import com.valvorix.common.common_bl.transfers.domain.TransfersInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.common.common_utils.result_api.failure
import com.valvorix.common.common_utils.result_api.onFailure
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.feature_tags_main_feed.domain.interactor.GetLatestTransfersInteractor
import com.valvorix.feature_tags_main_feed.domain.interactor.GetPersonDataWithKeyStatisticInteractor
import com.valvorix.feature_tags_main_feed.domain.interactor.GetPlayerRecommendationsInteractor
import com.valvorix.feature_tags_main_feed.domain.interactor.MainFeedInteractor
import com.valvorix.feature_tags_main_feed.domain.interactor.TagMainFeedInteractor
import com.valvorix.feature_tags_main_feed.presentation.state.MainFeedScreenState
import com.valvorix.feature_tags_main_feed.presentation.state.TagsMainFeedStateReducer
import com.valvorix.features.feature_vote_core.domain.interactor.VoteInteractor
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * tagId identifies the feed's content for votes, and statObjectId is the id passed to the
 * statistics loaders.
 */
class MainFeedViewModel(
    private val tagId: String,
    private val statObjectId: String,
    private val dispatcherProvider: CoroutineDispatchers,
    private val getLatestTransfersInteractor: GetLatestTransfersInteractor,
    private val eventMediator: EventMediator,
    private val voteInteractor: VoteInteractor,
    private val adsInteractor: GetHeaderBannerAdInteractor,
    private val feedInteractor: GetPersonDataWithKeyStatisticInteractor,
    private val featureInteractor: TagMainFeedInteractor,
    private val adminRepository: TemporaryBanUserInteractor,
    private val adminInteractor: PermanentlyBanUserInteractor,
    private val complaintsInteractor: ComplaintsInteractor,
    private val adminPermissionsRepository: AddReactionsToContentInteractor,
    private val favoritesInteractor: MainFeedInteractor,
    private val userRepository: GetCurrentUserInfoInteractor,
    private val getFavoriteMatchesInfoInteractor: GetFavoriteMatchesInfoInteractor,
    private val transfersInteractor: TransfersInteractor,
    private val getMatchesInteractor: GetPlayerRecommendationsInteractor,
    private val tournamentsRepository: TournamentTransfersInteractor,
    private val getTournamentsTeamParticipatedInteractor: TeamStatsInteractor,
    private val getPlayerStatsInteractor: GetPlayerStatsInteractor,
    private val getPlayerLastMatchStatsInfoInteractor: GetPlayerStatsTagsInteractor,
    private val getTeamInformationInteractor: TeamInteractor,
    private val feedState: TagsMainFeedStateReducer,
) : ViewModel(),
    ContainerHost<MainFeedScreenState, MainFeedSideEffect> {

    private fun loadPlayerRecommendations() = intent {
        // Returns without any state change until team season data is present.
        val playerData = state.teamSeasonWithTeamIdData ?: return@intent
        if (state.tagCategory != TagCategory.FOOTBALL_PERSON) return@intent
        // Missing names are sent as empty strings, never as null.
        getMatchesInteractor.getPlayerRecommendations(
            externalId = statObjectId,
            firstName = playerData.firstName ?: "",
            lastName = playerData.lastName ?: "",
        ).onSuccessSuspend(
            handler = { recommendations ->
                reduce { feedState.reducePlayerRecommendations(state, recommendations) }
            },
        ).onFailure {
            // A failure is only logged, and the state stays as it was.
            Logger.logError(it)
        }
    }

    // This collection runs for the container's lifetime, so it is kept out of idling tracking;
    // otherwise the container would never report idle.
    private fun subscribeToVoteResultNotifications() = intent(registerIdling = false) {
        voteInteractor.observeVotes(
            contentType = ContentType.POST,
            contentId = tagId,
        )
            .map { voteResult ->
                feedState.reduceVoteResult(state, voteResult)
            }
            .catch {
                // Any error ends the vote stream: the current state is re-emitted so nothing
                // changes, and no later votes arrive after this.
                emit(state)
            }
            .collect { newState ->
                reduce { newState }
            }
    }

    // Emits exactly one result, either the loaded statistics or a failure.
    private suspend fun loadStatisticsOptional() = flow {
        if (tagCategory != TagCategory.FOOTBALL_PERSON) {
            // An unsupported category comes out as an ordinary failure result, not an exception,
            // so collectors handle it like any failed load.
            emit(failure(UnsupportedOperationException()))
            return@flow
        }
        emit(feedInteractor.load(statObjectId))
    }

    // Emits exactly one result; only team tags reach the loader.
    private fun loadTeamInformationWidget() = flow {
        if (tagCategory != TagCategory.FOOTBALL_TEAM) {
            emit(failure(UnsupportedOperationException()))
            return@flow
        }
        emit(getTeamInformationInteractor.load(statObjectId))
    }

    // Applies to team tags only; the tournament list is fetched only while no tournament is
    // selected.
    private fun loadTeamRankInTournamentOptional() = intent {
        if (tagCategory != TagCategory.FOOTBALL_TEAM) return@intent
        // Without a selected tournament, load the ones the team took part in during the last ten years first
        if (state.selectedTeamRankTournamentId.isEmpty()) {
            // For a current year Y the range is Y-10 to Y, and android.util.Range includes both
            // ends.
            val currentTime = uiHelper.getCurrentYear()
            getTournamentsTeamParticipatedInteractor.load(
                statObjectId,
                Range(currentTime - 10, currentTime),
            ).onSuccessSuspend(
                handler = { tournaments ->
                    reduce { feedState.reduceTournaments(state, tournaments) }
                },
            )
        }
        // Checked again instead of using an else, so that if the reduction above selected a
        // tournament, its rank is loaded within this same intent.
        if (state.selectedTeamRankTournamentId.isNotEmpty()) {
            teamsInteractor.load(
                contentId = statObjectId,
                tournamentKey = state.selectedTeamRankTournamentId,
            ).onSuccessSuspend(
                handler = { teamRank ->
                    reduce { feedState.reduceTeamRank(state, teamRank) }
                },
            )
        }
    }
}
