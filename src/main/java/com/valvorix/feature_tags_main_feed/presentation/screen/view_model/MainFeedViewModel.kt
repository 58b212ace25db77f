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
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import java.util.UUID
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import com.valvorix.common.common_utils.result_api.failure
import com.valvorix.feature_tags_main_feed.domain.interactor.TagFeedInteractor
import com.valvorix.feature_tags_main_feed.presentation.state.MainFeedSideEffect
import com.valvorix.feature_tags_main_feed.presentation.state.MainFeedState
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import android.util.Range
import com.valvorix.common.common_bl.players.domain.GetPlayerStatsTagsInteractor
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.common.common_utils.result_api.onFailure
import com.valvorix.feature_tags_main_feed.domain.interactor.GetPlayerRecommendationsInteractor
import com.valvorix.common.common_models.domain.transfers.TransferWindow
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.common.common_utils.extension.launchInScope
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_models.domain.event.AppEvent
import com.valvorix.common.common_models.domain.tags.TagIdModel
import com.valvorix.core.core_navigation_api.AppNavigator
import android.os.Parcelable
import com.valvorix.common.common_models.domain.posts.Post2
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.RankStatsCellUiModel
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.admin.AdminAction
import com.valvorix.feature_tags_main_feed.presentation.screen.ComplaintReportEvent

/**
 * tagId identifies the feed's content for votes, and statObjectId is the id passed to the
 * statistics loaders.
 */
/**
 * Orbit container host for the main feed of one tag; tagId is fixed for the ViewModel's lifetime.
 */
/**
 * Screen logic runs as Orbit intents on the container, so every handler returns at once and its
 * work runs asynchronously.
 */
/**
 * Orbit container host for the tag main feed. Each public handler wraps its work in an intent, so
 * it runs in the container's scope, where reduce is available.
 */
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
    private val tagId2: String,
    private val feedState: TagsMainFeedStateReducer,
    private val commentCountNotificator: CommentCountNotificator,
    private val authNotification: AuthNotificationController,
    private val analytics: MainFeedAnalytics,
    private val feedInteractor: GetPersonDataWithKeyStatisticInteractor,
    private val featureInteractor: TagMainFeedInteractor,
    private val favoritesInteractor: MainFeedInteractor,
    private val adsInteractor: GetHeaderBannerAdInteractor,
    private val navigator: NavigationRouter,
    private val adminRepository: AddReactionsToContentInteractor,
    private val adminInteractor: PermanentlyBanUserInteractor,
    private val matchesRepository: SaveFavoriteMatchesInfoInteractor,
    private val tournamentsRepository: TournamentTransfersInteractor,
    private val transfersInteractor: TransfersInteractor,
    private val tagTeamsInteractor: TagTeamsInteractor,
    private val tagFeedInteractor: TagFeedInteractor,
    private val tagMainFeedInteractor: TagMainFeedInteractor,
    private val dispatchers: CoroutineDispatchers,
    private val dateFormatter: DateFormatter,
    private val tournamentTransfersInteractor: TournamentTransfersInteractor,
    private val playersInteractor: GetPlayerStatsInteractor,
    private val adminRepository: TemporaryBanUserInteractor,
    private val adminPermissionsRepository: AddReactionsToContentInteractor,
    private val userRepository: GetCurrentUserInfoInteractor,
    private val getMatchesInteractor: GetPlayerRecommendationsInteractor,
    private val getPlayerStatsInteractor: GetPlayerStatsInteractor,
    private val getPlayerLastMatchStatsInfoInteractor: GetPlayerStatsTagsInteractor,
    private val personDataInteractor: GetPersonDataWithKeyStatisticInteractor,
    private val teamRankingInteractor: TeamRankingInteractor,
    private val teamsInteractor: TeamsInteractor,
    private val teaserMatchesInteractor: TagMainFeedInteractor,
    private val mainFeedInteractor: MainFeedInteractor,
    private val teamInteractor: TeamInteractor,
    private val teamStatsInteractor: TeamStatsInteractor,
    private val getPlayerStatsTagsInteractor: GetPlayerStatsTagsInteractor,
    private val appNavigator: AppNavigator,
    private val matchesInteractor: RemoveFavoriteMatchesInfoInteractor,
    private val latestTransfersInteractor: GetLatestTransfersInteractor,
    private val personDataWithKeyStatisticInteractor: GetPersonDataWithKeyStatisticInteractor,
    private val mainFeedListLoadPagedInteractor: MainFeedInteractor,
    private val playersStatsInteractor: GetPlayerStatsInteractor,
    private val getTransferStatisticInteractor: TransfersInteractor,
    private val authNotificator: AuthNotificationController,
) : ViewModel(), ContainerHost<MainFeedScreenState, MainFeedSideEffect> {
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


    /**
     * Starts from a default MainFeedScreenState. Orbit's ViewModel container runs intents in
     * viewModelScope, so pending work is cancelled when the ViewModel is cleared.
     */
    override val container =
        container<MainFeedScreenState, MainFeedSideEffect>(MainFeedScreenState())

    fun onAllTransfersClick() {
        intent {
            eventMediator.publish(
                AppEvent("open_transfers")
            )
        }
    }

    fun onKeyStatisticClick() {
        intent {
            // The reload event is published before the open event, so subscribers receive the
            // stats reload request first.
            eventMediator.publish(
                AppEvent("reload_person_stats")
            )
            eventMediator.publish(
                AppEvent("open_statistic")
            )
        }
    }

    /**
     * A null matchCoverage counts as 0, so a match without coverage data opens the match screen.
     */
    fun onFullMatchStatsClick(id: String) {
        intent {
            // Matches with coverage above 10 show their stats in place, others open the match screen
            if ((state.playerLastMatchStatsInfoRawData?.matchCoverage ?: 0) > 10) {
                // The reducer builds the new state from the current one, so the in-place stats
                // reflect whatever the state already holds.
                reduce {
                    feedState.updatePersonMatchStats(state = state)
                }
            } else openMatch(id)
        }
    }

    fun onInformationWidgetTagClick(id: String) {
        intent {
            appNavigator.showTagScreen(TagIdModel(id, TagIdModel.Type.ID))
        }
    }

    fun onNewsCommentsClick(id: String) {
        intent {
            appNavigator.showProfileScreen(profileId = id)
        }
    }

    fun onMatchBettingOddsClick() {
        intent {
            appNavigator.showPhotoScreen(link = "https://follow.sportsfeed.example/default_native_ads?creative_id=odds")
        }
    }

    fun onBlogClicked(id: String) {
        intent {
            appNavigator.showBlogScreen(blogId = id)
        }
    }

    fun onBottomDialogDismiss() {
        intent {
            reduce {
                // Closing the bottom dialog hands the current state to the reducer to reset render
                // items.
                feedState.resetRenderItems(state = state)
            }
        }
    }


    fun onDeleteUserPostClick(id: String) {
        intent {
            // The post id is passed on to the success handler. The error handler gets no id, so it
            // cannot tell which delete failed.
            deleteUserPostInteractor.invoke(id).onSuccessSuspend {
                onDeleteUserPostSuccess(id)
            }.onErrorSuspend {
                onDeleteUserPostError()
            }
        }
    }

    fun onInformationWidgetItemClick(payload: Any) {
        intent {
            // The payload is untyped and is passed through unchanged.
            informationWidgetItemClickAction(payload)
        }
    }

    fun onFavoriteClick(match: MatchTeaserUIModel) {
        intent {
            favoriteClickAction(match)
        }
    }

    /**
     * Navigation is launched through an intent rather than called directly, so it follows the
     * container's ordering of intents.
     */
    fun openPost(post: Post2) {
        intent {
            appNavigator.showChatScreen(post.id)
        }
    }

    /**
     * Analytics is recorded before navigating, so the open is logged even if the screen change is
     * handled elsewhere.
     */
    fun openMatch(matchId: String) {
        intent {
            analyticsInteractor.onMatchOpened(matchId)
            this@MainFeedViewModel.appNavigator.showMatchScreen(matchId)
        }
    }

    fun openCareer() {
        intent {
            eventMediator.publish(AppEvent("open_career"))
        }
    }

    /**
     * The category is fixed to FOOTBALL_PERSON because every rank-stats cell here is shown as a
     * person tag.
     */
    fun openPlayerTag(player: RankStatsCellUiModel) {
        intent {
            analyticsInteractor.onPlayerTagOpened(tagId)
            appNavigator.showTagNewsScreen(
                tagIdModel = TagIdModel(
                    player.id,
                    TagIdModel.Type.ID
                ),
                tagCategory = "FOOTBALL_PERSON",
                tagName = player.name,
                tagImageUrl = player.imageUrl,
                tagDescription = player.description,
            )
        }
    }

    /**
     * openNewsPage takes the link first and the id second, the reverse of this method's
     * parameters.
     */
    fun openNews(newsId: String, link: String) {
        intent {
            this@MainFeedViewModel.openNewsPage(link, newsId)
        }
    }

    /**
     * Outer-class qualifiers inside intent blocks make it explicit which receiver's appNavigator
     * is used.
     */
    fun onPostCommentsClick(id: String) {
        intent {
            this@MainFeedViewModel.appNavigator.showPlayerScreen(id)
        }
    }

    fun onPremiumClick() {
        intent {
            this@MainFeedViewModel.appNavigator.showLeagueScreen()
        }
    }

    fun onPlayerClick(playerTagId: String) {
        intent {
            this@MainFeedViewModel.appNavigator.showTagScreen(
                tagIdModel = TagIdModel(
                    id = playerTagId,
                    type = TagIdModel.Type.ID
                )
            )
        }
    }

    fun onTournamentInTransfersByTournamentsWidgetClick(id: String) {
        intent {
            updateTournamentTransfers(id)
        }
    }

    fun onTransferClick(playerId: String) {
        intent {
            this@MainFeedViewModel.appNavigator.showTagScreen(
                tagIdModel = TagIdModel(
                    playerId,
                    TagIdModel.Type.ID
                )
            )
        }
    }

    /**
     * Keeping the Parcelable in screen state lets it outlive the view that produced it. Inside
     * reduce, state is the current value and the reducer's result replaces it.
     */
    fun onSavePlayerRecommendationsContainerState(layoutState: Parcelable) {
        intent {
            reduce {
                stateReducer.updateLayoutState(state, layoutState)
            }
        }
    }

    fun onSaveTransferWidgetState(widgetState: Parcelable) {
        intent {
            reduce {
                stateReducer.updateWidgetState(state, widgetState)
            }
        }
    }

    /**
     * selectTournament runs inside intent, so any state change it makes goes through the
     * container.
     */
    fun onTeamRankTournamentSelected(tournamentId: String) {
        intent { selectTournament(tournamentId) }
    }



    /**
     * The first load passes false so it is not treated as a user reload.
     */
    override val container: Container<MainFeedScreenState, ComplaintReportEvent> = container(
        initialState = MainFeedScreenState(),
        onCreate = { loadNewData(false) },
    )

    fun openStatisticFromRankingStats() = intent {
        analytics.trackRankingStatsClick()
        // Every category other than a football team opens statistics directly.
        if (tagCategory != TagCategory.FOOTBALL_TEAM) {
            eventMediator.publish(AppEvent("open_statistic"))
        } else {
            // Team tags open the squad first, then its statistics tab
            eventMediator.publish(AppEvent("open_squad"))
            eventMediator.publish(AppEvent("open_squad_statistics"))
        }
    }

    fun rankingStatsShown() = intent {
        analytics.trackRankingStatsShown()
    }

    fun adClick(adUnitId: String) = intent {
        analytics.trackAdClick(adUnitId)
    }

    /**
     * Defaults to true; only the container's first load passes false.
     */
    fun reloadData(isReload: Boolean = true) = intent {
        loadNewData(isReload)
    }

    fun adShown(adUnitId: String) = intent {
        analytics.trackAdShown(adUnitId)
    }

    fun report(id: String, reason: String) =
        intent {
            // Complaints from this screen are always filed against posts.
            when (
                val result =
                    complaintsInteractor.addComplaint(
                        contentId = id,
                        contentType = ContentType.POST,
                        description = reason,
                    )
            ) {
                is Result2.Success -> {
                    // The status returned by the complaint call goes to the UI unchanged.
                    postSideEffect(
                        ComplaintReportEvent.ShowReportSuccessful(
                            status = result.data,
                        ),
                    )
                }
                is Result2.Error -> {
                    // Any error from the complaint call yields the same failure event, so the UI
                    // cannot tell causes apart.
                    postSideEffect(ComplaintReportEvent.ReportFailed)
                }
            }
        }

    fun reportDialogShown(id: String) = intent {
        analytics.trackReportDialogShown(id)
    }

    fun screenShown() = intent {
        analytics.trackScreenShown(tagId, tagCategory)
    }

    /**
     * Skips the request while a page is already loading or after the last page, so repeated scroll
     * triggers never fetch the same page twice.
     */
    fun loadMore() = intent {
        if (state.isPaginationLoading || !state.hasNextMainFeedPage) return@intent
        mainFeedListLoadPagedInteractor.getFlow(tagId)
            .map { result -> stateReducer.getLoadMoreData(state, result) }
            .catch {
                reduce { stateReducer.getLoadMoreError(state) }
            }
            .collect { newState -> reduce { newState } }
    }

    fun onAdminPostMenuClick(adminActionModel: AdminAction) =
        intent {
            // Both admin actions only open a confirmation dialog; nothing is deleted or blocked
            // here.
            when (adminActionModel) {
                is AdminAction.DeleteNews ->
                    authNotificator.showDeleteMessageDialog(messageId = adminActionModel.newsId)
                is AdminAction.BlockNews ->
                    authNotificator.showBlockMessageDialog(messageId = adminActionModel.newsId)
            }
        }

    fun onAllTransfersByTournamentClick() = intent {
        // Stops without navigating when the selected entry or its tournamentId is null.
        val tournamentId = state.transfersByTournamentWidgetState.itemsList[
            state.transfersByTournamentWidgetState.selectedItem,
        ]?.tournamentId ?: return@intent
        // Opens the tournament's tag screen on its transfers section.
        appNavigator.showTagScreen(
            TagIdModel(
                tournamentId,
                TagIdModel.Type.ID,
            ),
            "TRANSFERS",
        )
    }
}
