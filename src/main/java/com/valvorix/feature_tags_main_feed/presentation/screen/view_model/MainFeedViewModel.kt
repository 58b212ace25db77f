package com.valvorix.feature_tags_main_feed.presentation.screen.view_model

import androidx.lifecycle.ViewModel
import com.example.feature_complaints_core.domain.interactor.ComplaintsInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.admin.domain.AddReactionsToContentInteractor
import com.valvorix.common.common_bl.admin.domain.DeleteUserPostInteractor
import com.valvorix.common.common_bl.admin.domain.PermanentlyBanUserInteractor
import com.valvorix.common.common_bl.admin.domain.TemporaryBanUserInteractor
import com.valvorix.common.common_bl.matches.domain.GetFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.RemoveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.SaveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.players.domain.GetPlayerLastMatchStatsInfoInteractor
import com.valvorix.common.common_bl.players.domain.GetPlayerStatsInteractor
import com.valvorix.common.common_bl.teams.domain.TeamInteractor
import com.valvorix.common.common_bl.teams.domain.TeamRankingInteractor
import com.valvorix.common.common_bl.teams.domain.TeamStatsInteractor
import com.valvorix.common.common_bl.teams.domain.TeamsInteractor
import com.valvorix.common.common_bl.tournaments.domain.GetTournamentTopPlayersStatsInteractor
import com.valvorix.common.common_bl.tournaments.domain.TournamentTransfersInteractor
import com.valvorix.common.common_bl.transfers.domain.TransfersInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_ui.presentation.ui_model.matches.match_teaser.MatchTeaserUIModel
import com.valvorix.common.common_utils.auth.notification.AuthNotificationController
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.result_api.onError
import com.valvorix.common.common_utils.ui.comment_count_notificator.CommentCountNotificator
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.feature_tags_main_feed.domain.interactor.GetLatestTransfersInteractor
import com.valvorix.feature_tags_main_feed.domain.interactor.GetPersonDataWithKeyStatisticInteractor
import com.valvorix.feature_tags_main_feed.domain.interactor.MainFeedInteractor
import com.valvorix.feature_tags_main_feed.domain.interactor.TagMainFeedInteractor
import com.valvorix.feature_tags_main_feed.domain.interactor.TagTeamsInteractor
import com.valvorix.feature_tags_main_feed.domain.interactor.analytics.MainFeedAnalytics
import com.valvorix.feature_tags_main_feed.presentation.state.MainFeedScreenState
import com.valvorix.feature_tags_main_feed.presentation.state.TagsMainFeedStateReducer
import com.valvorix.features.feature_vote_core.domain.interactor.VoteInteractor
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.Job
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.viewmodel.container

internal class MainFeedViewModel(
    private val tagId: String,
    private val tagCategory: TagCategory,
    private val tagObjectName: String,
    private val tagObjectLogo: String,
    private val statObjectId: String,
    private val mainFeedInteractor: TagTeamsInteractor,
    private val stateReducer: TagsMainFeedStateReducer,
    private val voteInteractor: VoteInteractor,
    private val commentAddedNotificationInteractor: CommentCountNotificator,
    private val authorizedStatusInteractor: AuthNotificationController,
    private val analyticsInteractor: MainFeedAnalytics,
    private val complaintsInteractor: ComplaintsInteractor,
    private val getPersonDataWithKeyStatisticInteractor: GetPersonDataWithKeyStatisticInteractor,
    private val getTournamentTopPlayersStatsInteractor: GetTournamentTopPlayersStatsInteractor,
    private val getTeamTopPlayersStatsInteractor: TeamRankingInteractor,
    private val getTeamInformationInteractor: TeamInteractor,
    private val getLatestTransfersInteractor: GetLatestTransfersInteractor,
    private val getTeaserMatchesInteractor: TagMainFeedInteractor,
    private val getTeammatesInteractor: MainFeedInteractor,
    private val getHeaderBannerAdInteractor: GetHeaderBannerAdInteractor,
    private val getTeamRankInTournamentInteractor: TeamsInteractor,
    private val getTournamentsTeamParticipatedInteractor: TeamStatsInteractor,
    private val dispatcherProvider: CoroutineDispatchers,
    private val appNavigator: NavigationRouter,
    private val eventMediator: EventMediator,
    private val dateTimeUtils: DateFormatter,
    private val addReactionsToContentInteractor: AddReactionsToContentInteractor,
    private val permanentlyBanUserInteractor: PermanentlyBanUserInteractor,
    private val temporaryBanUserInteractor: TemporaryBanUserInteractor,
    private val deleteUserPostInteractor: DeleteUserPostInteractor,
    private val getCurrentUserInfoInteractor: GetCurrentUserInfoInteractor,
    private val getFavoriteMatchesInfoInteractor: GetFavoriteMatchesInfoInteractor,
    private val saveFavoriteMatchesInfoInteractor: SaveFavoriteMatchesInfoInteractor,
    private val removeFavoriteMatchesInfoInteractor: RemoveFavoriteMatchesInfoInteractor,
    private val getPlayerLastMatchStatsInfoInteractor: GetPlayerLastMatchStatsInfoInteractor,
    private val getTopTournamentsForTransfersInteractor: TournamentTransfersInteractor,
    private val getLatestTopTransfersByTournamentInteractor: TransfersInteractor,
    private val getPlayerInformationInteractor: GetPlayerStatsInteractor,
) : ViewModel(), ContainerHost<MainFeedScreenState, Nothing> {
    private var job: Job? = null

    // NONE mode skips locking, so this value must only be read from one thread. Concurrent first
    // reads could run createLazyState more than once. The value is built on first access, not at
    // construction.
    private val lazyState: Lazy<String> =
        lazy(mode = LazyThreadSafetyMode.NONE) { createLazyState() }

    // The screen starts from a state keyed only by tagCategory. onContainerCreated runs once when
    // the container is created, not on every subscription. The side-effect type is Nothing, so
    // this container never posts side effects; navigation goes through appNavigator instead.
    override val container: Container<MainFeedScreenState, Nothing> =
        container(
            MainFeedScreenState(tagCategory)
        ){ onContainerCreated(it) }

    // Launches the ban in the container's scope. Only failure is handled here: errors go to
    // permanentBanErrorHandler inside a subflow, and success changes no state in this method.
    private fun onPermanentBanClick(id: String) {
        intent {
            permanentlyBanUserInteractor.execute(id).onError {
                subflow { permanentBanErrorHandler() }
            }
        }
    }

    // The ban term is always three days, built by DateFormatter.getTermForDays(3). Errors go to
    // temporaryBanErrorHandler in a subflow, and success changes no state here.
    private fun onTemporaryBanClick(id: String) {
        intent {
            temporaryBanUserInteractor.execute(id, DateFormatter.getTermForDays(3)).onError {
                subflow { temporaryBanErrorHandler() }
            }
        }
    }

    // The work is queued as an intent, so addToFavoritesAction runs in the container's scope. This
    // call can return before the favorite is saved, and cancelling the caller does not cancel the
    // save.
    private suspend fun addToFavorites(model: MatchTeaserUIModel) {
        intent { addToFavoritesAction(model) }
    }
}
