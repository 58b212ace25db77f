package com.valvorix.feature_tags_main_feed.presentation.screen.view_model

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.admin.domain.AddReactionsToContentInteractor
import com.valvorix.common.common_bl.admin.domain.PermanentlyBanUserInteractor
import com.valvorix.common.common_bl.matches.domain.SaveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.teams.domain.TeamStatsInteractor
import com.valvorix.common.common_bl.tournaments.domain.TournamentTransfersInteractor
import com.valvorix.common.common_bl.transfers.domain.TransfersInteractor
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_ui.presentation.ui_model.matches.match_teaser.MatchTeaserUIModel
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.common.common_utils.auth.notification.AuthNotificationController
import com.valvorix.common.common_utils.ui.comment_count_notificator.CommentCountNotificator
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.feature_tags_main_feed.domain.interactor.GetPersonDataWithKeyStatisticInteractor
import com.valvorix.feature_tags_main_feed.domain.interactor.MainFeedInteractor
import com.valvorix.feature_tags_main_feed.domain.interactor.TagMainFeedInteractor
import com.valvorix.feature_tags_main_feed.domain.interactor.TagTeamsInteractor
import com.valvorix.feature_tags_main_feed.domain.interactor.analytics.MainFeedAnalytics
import com.valvorix.feature_tags_main_feed.presentation.state.MainFeedScreenState
import com.valvorix.feature_tags_main_feed.presentation.state.TagsMainFeedStateReducer
import com.valvorix.features.feature_vote_core.domain.interactor.VoteInteractor
import com.example.feature_complaints_core.domain.interactor.ComplaintsInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import java.util.UUID
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

class MainFeedViewModel(
    private val tagId: String,
    private val tagCategory: TagCategory,
    private val tagObjectName: String,
    private val tagId2: String,
    private val statObjectId: String,
    private val mainFeedInteractor: TagTeamsInteractor,
    private val feedState: TagsMainFeedStateReducer,
    private val voteInteractor: VoteInteractor,
    private val commentCountNotificator: CommentCountNotificator,
    private val authNotification: AuthNotificationController,
    private val analytics: MainFeedAnalytics,
    private val complaintsInteractor: ComplaintsInteractor,
    private val feedInteractor: GetPersonDataWithKeyStatisticInteractor,
    private val featureInteractor: TagMainFeedInteractor,
    private val favoritesInteractor: MainFeedInteractor,
    private val adsInteractor: GetHeaderBannerAdInteractor,
    private val getTournamentsTeamParticipatedInteractor: TeamStatsInteractor,
    private val navigator: NavigationRouter,
    private val adminRepository: AddReactionsToContentInteractor,
    private val adminInteractor: PermanentlyBanUserInteractor,
    private val matchesRepository: SaveFavoriteMatchesInfoInteractor,
    private val tournamentsRepository: TournamentTransfersInteractor,
    private val transfersInteractor: TransfersInteractor,
) : ViewModel(), ContainerHost<MainFeedScreenState, MainFeedSideEffect> {

    /**
     * A random UUID made on first access, then fixed for this ViewModel instance.
     */
    private val tagIdLazy: String by lazy { UUID.randomUUID().toString() }

    /**
     * Each call launches its own intent, so loading and the subscriptions run side by side. Their
     * order here only sets the order in which they start.
     */
    override val container: Container<MainFeedScreenState, MainFeedSideEffect> =
        container(
            initialState = feedState.initialState(),
            onCreate = {
                loadCurrentUserInfo()
                reloadData()
                subscribeOnUserChanges()
                subscribeOnAdminChanges()
                subscribeOnVoteChanges()
                subscribeOnFavoritesChanges()
                subscribeOnMatchFavoriteAdded()
                subscribeOnMatchFavoriteRemoved()
            },
        )

    private suspend fun removeFromFavorites(match: MatchTeaserUIModel) {
        intent {
            // The flash message and the local favorites removal happen only after the removal
            // succeeds. On failure, state is unchanged and nothing is shown.
            removeFavoriteMatchesInfoInteractor.removeFavoriteMatchesInfo(match.matchId).onSuccessSuspend {
                postSideEffect(MainFeedSideEffect.RemoveFavoriteFlashMessage(info = match.toSnackBarInfo()))
                featureInteractor.removeFromFavorites(id = match.id)
            }
        }
    }

    private suspend fun cleanLoadSource(
        syntax: SimpleSyntax<MainFeedScreenState, MainFeedSideEffect>,
    ): Flow<MainFeedScreenState> {
        // The nine sources are passed on as a positional array, so feedState.contentLoaded reads
        // each result by its index. Reordering, adding or removing an entry changes what every
        // later index holds.
        val flows: Array<Flow<Any?>> =
            arrayOf(
                mainFeedInteractor.getFeed(tagId, tagCategory, tagObjectName, tagId2, statObjectId),
                loadStatisticsOptional(),
                loadTeamRankingStatsOptional(),
                loadTournamentRankingStatsOptional(),
                loadLatestTransfersOptional(),
                loadTeaserMatches(),
                loadTeamInformationWidget(),
                favoritesFlow(),
                commentsCountFlow(),
            )
        // combine emits only after every source has emitted at least once, then again whenever any
        // one of them emits. An exception from any source cancels all of them, and catch turns it
        // into the error state, so no further content updates arrive after a failure.
        return combine(*flows) { results -> results }
            .map { results -> feedState.contentLoaded(syntax.state, results) }
            .onEach {
                // HideRefresher is sent on every combined emission, not just the first. Later
                // favorites or comment-count changes post it again.
                intent { postSideEffect(MainFeedSideEffect.HideRefresher) }
            }.catch { ex ->
                syntax.reduce { feedState.mainScreenError(state, ex) }
            }
    }

    private fun loadCurrentUserInfo() {
        intent {
            // On failure, the user info stays as in the initial state.
            getCurrentUserInfoInteractor.execute().onSuccessSuspend { user ->
                reduce { state.updateUserInfo(user) }
            }
        }
    }

    private suspend fun loadAdHeaderBannerOptional(
        category: TagCategory,
        block: suspend (Any?) -> Unit,
    ) {
        when (category) {
            // Only these three football categories request a header banner. For any other
            // category, adsInteractor is not called and block never runs.
            TagCategory.FOOTBALL_TEAM,
            TagCategory.FOOTBALL_PERSON,
            TagCategory.FOOTBALL_TOURNAMENT,
            -> {
                // block runs only on success. A failed ad load is dropped, so the caller gets no
                // banner and no error.
                adsInteractor.execute().onSuccessSuspend { block(it) }
            }
            else -> {}
        }
    }

    private fun subscribeOnMatchFavoriteAdded() {
        intent {
            // collect suspends for as long as the subscription lives, so this intent stays active.
            // Events are matched by this key string.
            eventMediator.observe("match_added_to_favorite").collect {
                reduce { feedState.addMatchToFavorites(state, it) }
            }
        }
    }
}
