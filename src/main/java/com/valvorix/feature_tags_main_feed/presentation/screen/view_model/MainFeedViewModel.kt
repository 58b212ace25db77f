package com.valvorix.feature_tags_main_feed.presentation.screen.view_model

import android.os.Parcelable
import android.util.Range
import androidx.lifecycle.ViewModel
import com.example.feature_complaints_core.domain.interactor.ComplaintsInteractor
import com.valvorix.common.common_bl.admin.domain.AddReactionsToContentInteractor
import com.valvorix.common.common_bl.admin.domain.DeleteUserPostInteractor
import com.valvorix.common.common_bl.admin.domain.PermanentlyBanUserInteractor
import com.valvorix.common.common_bl.admin.domain.TemporaryBanUserInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.matches.domain.GetFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.RemoveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.SaveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.players.domain.GetPlayerStatsInteractor
import com.valvorix.common.common_bl.players.domain.GetPlayerStatsTagsInteractor
import com.valvorix.common.common_bl.teams.domain.TeamInteractor
import com.valvorix.common.common_bl.teams.domain.TeamRankingInteractor
import com.valvorix.common.common_bl.teams.domain.TeamStatsInteractor
import com.valvorix.common.common_bl.teams.domain.TeamsInteractor
import com.valvorix.common.common_bl.tournaments.domain.GetTournamentTopPlayersStatsInteractor
import com.valvorix.common.common_bl.tournaments.domain.TournamentTransfersInteractor
import com.valvorix.common.common_bl.transfers.domain.TransfersInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.ListState
import com.valvorix.common.common_models.domain.match.TeaserMatchModel
import com.valvorix.common.common_models.domain.player.PlayerInformationDataModel
import com.valvorix.common.common_models.domain.statistics.PersonMatchStatisticsInfoModel
import com.valvorix.common.common_models.domain.statistics.PlayerStatsData
import com.valvorix.common.common_models.domain.statistics.StatisticsList
import com.valvorix.common.common_models.domain.team.TeamInfo
import com.valvorix.common.common_models.domain.transfers.TournamentTransfers
import com.valvorix.core.core_network.models.PlayerWithStatistic
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.admin.AdminAction
import com.valvorix.common.common_models.domain.admin.AdminActionType
import com.valvorix.common.common_models.domain.event.AppEvent
import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import com.valvorix.common.common_models.domain.posts.UserPost
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_models.domain.tags.TagIdModel
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_ui.presentation.ui_model.matches.match_teaser.MatchTeaserUIModel
import com.valvorix.common.common_ui.presentation.ui_model.tag.TagInformationItemType
import com.valvorix.common.common_utils.auth.notification.AuthNotificationController
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.common.common_utils.result_api.failure
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.common.common_utils.ui.comment_count_notificator.CommentCountNotificator
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.feature_tags_main_feed.domain.interactor.GetLatestTransfersInteractor
import com.valvorix.feature_tags_main_feed.domain.interactor.GetPersonDataWithKeyStatisticInteractor
import com.valvorix.feature_tags_main_feed.domain.interactor.GetTeammatesInteractor
import com.valvorix.feature_tags_main_feed.domain.interactor.TagMainFeedInteractor
import com.valvorix.feature_tags_main_feed.domain.interactor.MainFeedInteractor
import com.valvorix.feature_tags_main_feed.domain.interactor.analytics.MainFeedAnalytics
import com.valvorix.feature_tags_main_feed.presentation.screen.MainFeedScreenSideEffect
import com.valvorix.feature_tags_main_feed.presentation.state.MainFeedScreenState
import com.valvorix.feature_tags_main_feed.presentation.state.TagsMainFeedStateReducer
import com.valvorix.features.feature_vote_core.domain.interactor.VoteInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

/**
 * Orbit container host for the main feed of one tag; tagId is fixed for the ViewModel's lifetime.
 * tagId identifies the feed's content, and statObjectId is the id passed to the statistics and
 * widget loaders. Each public handler wraps its work in an intent, so it runs in the container's
 * scope, where reduce is available, and returns at once.
 */
internal class MainFeedViewModel(
    private val tagId: String,
    private val tagCategory: TagCategory,
    private val tagObjectName: String,
    private val tagObjectLogo: String,
    private val statObjectId: String,
    private val mainFeedInteractor: MainFeedInteractor,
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
    private val getTeammatesInteractor: GetTeammatesInteractor,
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
    private val getPlayerLastMatchStatsInfoInteractor: GetPlayerStatsTagsInteractor,
    private val getTopTournamentsForTransfersInteractor: TournamentTransfersInteractor,
    private val getLatestTopTransfersByTournamentInteractor: TransfersInteractor,
    private val getPlayerInformationInteractor: GetPlayerStatsInteractor,
) : ViewModel(), ContainerHost<MainFeedScreenState, MainFeedScreenSideEffect> {
    /**
     * Each call launches its own intent, so loading and the subscriptions run side by side. Their
     * order here only sets the order in which they start.
     */
    override val container: Container<MainFeedScreenState, MainFeedScreenSideEffect> =
        container(MainFeedScreenState(tagCategory)) {
            loadCurrentUserInfo()
            reloadData(isReload = false)
            subscribeToAuthNotifications()
            subscribeToCommentAddedNotifications()
            subscribeToVoteResultNotifications()
            subscribeToPostDeleted()
            subscribeOnMatchFavoriteAdded()
            subscribeOnMatchFavoriteRemoved()
        }

    /**
     * The first load (isReload false) shows the tag header with a loader first; a reload keeps the
     * current items until the new ones arrive.
     */
    fun reloadData(isReload: Boolean = true) = intent {
        if (!isReload) {
            reduce { stateReducer.setTagHeader(state, tagObjectName, tagObjectLogo, statObjectId, tagCategory) }
        }
        getFavoriteMatchesInfoInteractor.execute().onSuccessSuspend { favorites ->
            reduce { stateReducer.updateFavoriteMatches(state, favorites.toList()) }
        }
        loadAdHeaderBannerOptional(tagCategory) { banner ->
            reduce { stateReducer.updateAds(state, banner) }
        }
        cleanLoadSource(this).collect { newState -> reduce { newState } }
        // These widgets are added to the loaded feed once it is in place.
        loadPlayerRecommendations()
        loadTeamRankInTournamentOptional()
        loadTransfersByTournamentWidgetDataOptional()
    }

    /**
     * The nine sources are combined into one DataModel, so the reducer gets every widget's result
     * at once. combine emits only after every source has emitted once; each source here emits
     * exactly one value, an unsupported category as an ordinary failure result.
     */
    private fun cleanLoadSource(
        syntax: SimpleSyntax<MainFeedScreenState, MainFeedScreenSideEffect>,
    ): Flow<MainFeedScreenState> {
        val flows: List<Flow<Any?>> = listOf(
            mainFeedInteractor.observeTagFeed(tagId),
            loadStatisticsOptional(),
            loadTeamRankingStatsOptional(),
            loadTournamentRankingStatsOptional(),
            loadLatestTransfersOptional(),
            loadTeaserMatches(),
            loadTeamInformationWidget(),
            loadPlayerLastMatchStats(),
            loadPlayerInformation(),
        )
        // Positions must match the list above, or a field gets a result of the wrong type.
        @Suppress("UNCHECKED_CAST")
        return combine(flows) {
            DataModel(
                content = it[0] as ListState,
                personDataWithKeyStatistic = it[1] as Result2<PlayerWithStatistic>,
                teamPlayersRankingStats = it[2] as Result2<StatisticsList?>,
                tournamentPlayersRankingStats = it[3] as Result2<PlayerStatsData?>,
                transfers = it[4] as Result2<TournamentTransfers>,
                teaserMatches = it[5] as Result2<List<TeaserMatchModel>>,
                teamInformation = it[6] as Result2<TeamInfo?>,
                playerLastMatchStats = it[7] as Result2<PersonMatchStatisticsInfoModel>,
                playerInformation = it[8] as Result2<PlayerInformationDataModel>,
            )
        }.map { data ->
            stateReducer.applyLoadedData(
                state = syntax.state,
                model = data.content,
                personData = data.personDataWithKeyStatistic,
                teamRankingStats = data.teamPlayersRankingStats.orFailure(),
                tournamentRankingStats = data.tournamentPlayersRankingStats.orFailure(),
                transfers = data.transfers,
                teaserMatches = data.teaserMatches,
                teamInformation = data.teamInformation.orFailure(),
                playerLastMatchStats = data.playerLastMatchStats,
                playerInformation = data.playerInformation,
            )
        }.catch { ex ->
            Logger.logError(ex)
            emit(syntax.state.copy(loading = false, error = ex, refreshEnabled = true))
        }
    }

    /** A success holding null (nothing to show) counts as a failure, so its widget is skipped. */
    private fun <T : Any> Result2<T?>.orFailure(): Result2<T> = when (this) {
        is Result2.Success -> data?.let { Result2.Success(it) } ?: failure(NoSuchElementException())
        is Result2.Error -> this
    }

    /** Only the user's roles are copied into state; on failure they stay as in the initial state. */
    private fun loadCurrentUserInfo() = intent {
        getCurrentUserInfoInteractor.execute().onSuccessSuspend { user ->
            reduce { state.copy(currentUserRoles = user.userRoles) }
        }
    }

    /**
     * Only these three football categories request a header banner. A failed ad load is dropped,
     * so the caller gets no banner and no error.
     */
    private suspend fun loadAdHeaderBannerOptional(
        category: TagCategory,
        block: suspend (com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel) -> Unit,
    ) {
        when (category) {
            TagCategory.FOOTBALL_TEAM,
            TagCategory.FOOTBALL_PERSON,
            TagCategory.FOOTBALL_TOURNAMENT,
            -> getHeaderBannerAdInteractor.execute().onSuccessSuspend { block(it) }
            else -> Unit
        }
    }

    // Emits exactly one result; only person tags reach the loader.
    private fun loadStatisticsOptional() = flow {
        if (tagCategory != TagCategory.FOOTBALL_PERSON) {
            emit(failure(UnsupportedOperationException()))
            return@flow
        }
        emit(getPersonDataWithKeyStatisticInteractor.execute(statObjectId))
    }

    // The team ranking for a football team tag, otherwise a failure.
    private fun loadTeamRankingStatsOptional() = flow {
        if (tagCategory != TagCategory.FOOTBALL_TEAM) {
            emit(failure(UnsupportedOperationException()))
            return@flow
        }
        emit(getTeamTopPlayersStatsInteractor.execute(statObjectId))
    }

    // Same single-emission contract as the team ranking, but only for football tournament tags.
    private fun loadTournamentRankingStatsOptional() = flow {
        if (tagCategory != TagCategory.FOOTBALL_TOURNAMENT) {
            emit(failure(UnsupportedOperationException()))
            return@flow
        }
        emit(getTournamentTopPlayersStatsInteractor.execute(statObjectId))
    }

    // Latest transfers exist only for teams and tournaments; other tags get an error result.
    private fun loadLatestTransfersOptional() = flow {
        if (tagCategory != TagCategory.FOOTBALL_TEAM && tagCategory != TagCategory.FOOTBALL_TOURNAMENT) {
            emit(failure(UnsupportedOperationException()))
        } else {
            emit(getLatestTransfersInteractor.execute(statObjectId, tagCategory))
        }
    }

    // Unlike the ranking loaders, this runs for every tag category; the interactor decides.
    private fun loadTeaserMatches() = flow {
        emit(getTeaserMatchesInteractor.execute(statObjectId, tagCategory))
    }

    private fun loadTeamInformationWidget() = flow {
        if (tagCategory != TagCategory.FOOTBALL_TEAM) {
            emit(failure(UnsupportedOperationException()))
            return@flow
        }
        emit(getTeamInformationInteractor.load(statObjectId))
    }

    // Last match stats are loaded only for person tags.
    private fun loadPlayerLastMatchStats() = flow {
        if (tagCategory == TagCategory.FOOTBALL_PERSON) {
            emit(getPlayerLastMatchStatsInfoInteractor.execute(statObjectId))
        } else {
            emit(failure(UnsupportedOperationException()))
        }
    }

    // Player information is loaded only for person tags.
    private fun loadPlayerInformation() = flow {
        if (tagCategory == TagCategory.FOOTBALL_PERSON) {
            emit(getPlayerInformationInteractor.execute(statObjectId))
        } else {
            emit(failure(UnsupportedOperationException()))
        }
    }

    /**
     * The teammates of a person tag, once the player's team and season are known. Missing data
     * leaves the state as it was; a failure is only logged.
     */
    private fun loadPlayerRecommendations() = intent {
        if (tagCategory != TagCategory.FOOTBALL_PERSON) return@intent
        val player = state.teamSeasonWithTeamIdData ?: return@intent
        getTeammatesInteractor.loadPersonStatistic(statObjectId, player.teamId, player.seasonName).onSuccessSuspend { players ->
            reduce { stateReducer.setPlayers(state, players) }
        }.onErrorSuspend { Logger.logError(it) }
    }

    // Applies to team tags only; the tournament list is fetched only while no tournament is
    // selected.
    private fun loadTeamRankInTournamentOptional() = intent {
        if (tagCategory != TagCategory.FOOTBALL_TEAM) return@intent
        // Without a selected tournament, load the ones the team took part in during the last ten years first
        if (state.selectedTeamRankTournamentId.isEmpty()) {
            val currentYear = dateTimeUtils.getCurrentYear()
            getTournamentsTeamParticipatedInteractor.load(statObjectId, Range(currentYear - 10, currentYear))
                .onSuccessSuspend { tournaments ->
                    reduce { stateReducer.updateDomesticTournaments(state, tournaments) }
                }
        }
        // Checked again instead of using an else, so that if the reduction above selected a
        // tournament, its rank is loaded within this same intent.
        if (state.selectedTeamRankTournamentId.isNotEmpty()) {
            getTeamRankInTournamentInteractor.load(
                contentId = statObjectId,
                tournamentKey = state.selectedTeamRankTournamentId,
            ).onSuccessSuspend { teamRank ->
                reduce { stateReducer.updateTeamRankInTournament(state, teamRank) }
            }
        }
    }

    private fun loadTransfersByTournamentWidgetDataOptional() = intent {
        // The transfers widget is loaded for this tag only
        if (tagId != "1685208") return@intent
        // Only a successful result updates state; an error is dropped without any state change.
        getTopTournamentsForTransfersInteractor.execute().onSuccessSuspend { tournaments ->
            reduce { stateReducer.updateTransfersByTournaments(state, tournaments, emptyList()) }
            tournaments.firstOrNull()?.let { loadTransfersByTournamentWidgetLatestTransfers(it.id) }
        }
    }

    private fun loadTransfersByTournamentWidgetLatestTransfers(tournamentId: String) = intent {
        // Transfers are applied only while their tournament is still the selected one, so a
        // slower earlier load cannot overwrite a newer selection.
        getLatestTopTransfersByTournamentInteractor.loadTransfers(tournamentId, TRANSFERS_BY_TOURNAMENT_COUNT, null)
            .onSuccessSuspend { page ->
                if (state.transfersByTournamentWidgetState.selectedTournamentId == tournamentId) {
                    reduce { stateReducer.updateTransfers(state, page.transfers) }
                }
            }
    }

    private fun subscribeToAuthNotifications() = intent(registerIdling = false) {
        // Signing in or out reloads the feed, so posts show the new user's votes and menus.
        authorizedStatusInteractor.observeNotifications().collect {
            loadCurrentUserInfo()
            reloadData()
        }
    }

    private fun subscribeToCommentAddedNotifications() = intent(registerIdling = false) {
        commentAddedNotificationInteractor.subscribeToCommentAddedNotifications()
            .map { update -> stateReducer.incrementCounter(update.contentId, update.contentType ?: ContentType.NEWS, state) }
            .catch {
                Logger.logError(it)
                emit(state)
            }
            .collect { newState -> reduce { newState } }
    }

    // This collection runs for the container's lifetime, so it is kept out of idling tracking.
    private fun subscribeToVoteResultNotifications() = intent(registerIdling = false) {
        voteInteractor.subscribeToVoteChanges(contentType = ContentType.POST, extra = "")
            .map { vote -> stateReducer.applyVoteRating(state, Result2.Success(vote.vote), vote.id) }
            .catch {
                // Any error ends the vote stream: the current state is re-emitted so nothing
                // changes, and no later votes arrive after this.
                Logger.logError(it)
                emit(state)
            }
            .collect { newState -> reduce { newState } }
    }

    private fun subscribeToPostDeleted() = intent(registerIdling = false) {
        // A null or non-String payload becomes an empty id, which removes nothing.
        eventMediator.observe("delete_post").collect { event ->
            reduce { stateReducer.removePost(state, event.payload as? String ?: "") }
        }
    }

    private fun subscribeOnMatchFavoriteAdded() = intent(registerIdling = false) {
        eventMediator.observe("match_added_to_favorite").collect { event ->
            // Any event that is not a BooleanEvent, or whose payload is not a FavoriteMatch, is ignored.
            val match = (event as? BooleanEvent)?.value as? FavoriteMatch ?: return@collect
            reduce { stateReducer.setMatchFavorite(state, match.matchId) }
        }
    }

    private fun subscribeOnMatchFavoriteRemoved() = intent(registerIdling = false) {
        eventMediator.observe("match_removed_from_favorite").collect { event ->
            // Here the payload is the plain String id, unlike the FavoriteMatch of additions.
            val matchId = (event as? BooleanEvent)?.value as? String ?: return@collect
            reduce { stateReducer.removeMatchFavorite(state, matchId) }
        }
    }

    /**
     * Skips the request while a page is already loading or after the last page, so repeated scroll
     * triggers never fetch the same page twice.
     */
    fun loadMore() = intent {
        if (state.loading || !state.hasMore) return@intent
        reduce { stateReducer.markSorted(state) }
        val result = mainFeedInteractor.observeTag(tagId).first()
        reduce { stateReducer.applyTagsResult(state, result) }
        // An error posts a message; the items that came with it stay.
        if (result.error != null) postSideEffect(MainFeedScreenSideEffect.ShowCommonError)
    }

    fun screenShown() = intent {
        analyticsInteractor.trackTagMainScreen(tagId, tagCategory)
    }

    fun rankingStatsShown() = intent {
        analyticsInteractor.trackRankingStatsWidgetShown()
    }

    fun adShown(adUnitId: String) = intent {
        analyticsInteractor.trackProgrammaticAdShown(adUnitId)
    }

    fun adClick(adUnitId: String) = intent {
        analyticsInteractor.trackProgrammaticAdClick(adUnitId)
    }

    fun reportDialogShown(id: String) = intent {
        analyticsInteractor.trackPostReport(id)
    }

    fun report(id: String, reason: String) = intent {
        // Complaints from this screen are always filed against posts.
        when (val result = complaintsInteractor.makeComplaint(contentId = id, contentType = ContentType.POST, message = reason)) {
            is Result2.Success -> postSideEffect(MainFeedScreenSideEffect.ShowReportSuccessful(result.data))
            // Any error from the complaint call yields the same event, so the UI cannot tell
            // causes apart.
            is Result2.Error -> postSideEffect(MainFeedScreenSideEffect.ShowActionError)
        }
    }

    fun openStatisticFromRankingStats() = intent {
        analyticsInteractor.trackOpenStatsRankingStats()
        // Every category other than a football team opens statistics directly.
        if (tagCategory != TagCategory.FOOTBALL_TEAM) {
            eventMediator.publish(AppEvent("open_statistic"))
        } else {
            // Team tags open the squad first, then its statistics tab
            eventMediator.publish(AppEvent("open_squad"))
            eventMediator.publish(AppEvent("open_squad_statistics"))
        }
    }

    fun onAllTransfersClick() = intent {
        eventMediator.publish(AppEvent("open_transfers"))
    }

    fun onKeyStatisticClick() = intent {
        // The reload event is published before the open event, so subscribers receive the stats
        // reload request first.
        eventMediator.publish(AppEvent("reload_person_stats"))
        eventMediator.publish(AppEvent("open_statistic"))
    }

    fun openCareer() = intent {
        eventMediator.publish(AppEvent("open_career"))
    }

    /** A null matchCoverage counts as 0, so a match without coverage data opens the match screen. */
    fun onFullMatchStatsClick(id: String) = intent {
        // Matches with coverage above 10 show their stats in place, others open the match screen
        if ((state.playerLastMatchStatsInfoRawData?.matchCoverage ?: 0) > 10) {
            reduce { stateReducer.updatePersonMatchStats(state) }
        } else {
            openMatch(id)
        }
    }

    fun onBottomDialogDismiss() = intent {
        reduce { stateReducer.resetRenderItems(state) }
    }

    fun onInformationWidgetTagClick(id: String) = intent {
        appNavigator.showTagScreen(TagIdModel(id, TagIdModel.Type.ID))
    }

    /** The payload is the item type's name; any other payload publishes nothing. */
    fun onInformationWidgetItemClick(payload: String) = intent {
        when (TagInformationItemType.entries.find { it.name == payload }) {
            TagInformationItemType.SQUAD -> eventMediator.publish(AppEvent("open_squad"))
            TagInformationItemType.CALENDAR -> eventMediator.publish(AppEvent("open_calendar"))
            TagInformationItemType.CAREER -> eventMediator.publish(AppEvent("open_career"))
            else -> Unit
        }
    }

    /**
     * A match already among the favorites is removed, any other is added. Local state changes
     * only after the stored favorites changed, then the change is broadcast.
     */
    fun onFavoriteClick(match: MatchTeaserUIModel) = intent {
        if (state.favoriteMatchesIds.contains(match.matchId)) {
            removeFavoriteMatchesInfoInteractor.execute(match.matchId).onSuccessSuspend {
                reduce { stateReducer.removeMatchFavorite(state, match.matchId) }
                eventMediator.publish(BooleanEvent("match_removed_from_favorite", match.matchId))
            }
        } else {
            val favorite = FavoriteMatch(matchId = match.matchId, timeMs = match.timeMs)
            saveFavoriteMatchesInfoInteractor.execute(favorite).onSuccessSuspend {
                reduce { stateReducer.setMatchFavorite(state, match.matchId) }
                eventMediator.publish(BooleanEvent("match_added_to_favorite", favorite))
            }
        }
    }

    /** Opens the link when one is given, otherwise the news screen by its id. */
    fun openNews(newsId: String, link: String) = intent {
        // Only emptiness is checked, so a link of blanks is still opened.
        if (link.isNotEmpty()) appNavigator.openUrl(link) else appNavigator.showNewsContentScreen(newsId)
    }

    fun openPost(item: Any) = intent {
        (item as? UserPost)?.let { appNavigator.showPostContentScreen(it.id) }
    }

    /** Analytics is recorded before navigating. */
    fun openMatch(matchId: String) = intent {
        analyticsInteractor.trackOpenMatchFromTeaser(matchId)
        appNavigator.showMatchScreen(matchId)
    }

    /** Every rank-stats cell here is a player, opened by its tag id. */
    fun openPlayerTag(playerId: String) = intent {
        analyticsInteractor.trackOpenPlayerRankingStats(playerId)
        appNavigator.showTagScreen(TagIdModel(playerId, TagIdModel.Type.ID))
    }

    fun onPostCommentsClick(id: String) = intent {
        appNavigator.showCommentsScreen(id)
    }

    fun onNewsCommentsClick(id: String) = intent {
        appNavigator.showCommentsScreen(id)
    }

    fun onBlogClicked(id: String) = intent {
        appNavigator.showBlogStartChain(id)
    }

    fun onPremiumClick() = intent {
        appNavigator.showSubscriptionScreen()
    }

    fun onMatchBettingOddsClick() = intent {
        appNavigator.openUrl("https://follow.sportsfeed.example/default_native_ads?creative_id=odds")
    }

    fun onPlayerClick(playerTagId: String) = intent {
        appNavigator.showTagScreen(TagIdModel(playerTagId, TagIdModel.Type.ID))
    }

    fun onTransferClick(playerId: String) = intent {
        appNavigator.showTagScreen(TagIdModel(playerId, TagIdModel.Type.ID))
    }

    /** Stops without navigating when no tournament is selected. */
    fun onAllTransfersByTournamentClick() = intent {
        val tournamentId = state.transfersByTournamentWidgetState.selectedTournamentId.takeIf { it.isNotEmpty() }
            ?: return@intent
        // Opens the tournament's tag screen on its transfers section.
        appNavigator.showTagScreen(TagIdModel(tournamentId, TagIdModel.Type.ID), "TRANSFERS")
    }

    /** The selection is stored first, then that tournament's transfers are loaded. */
    fun onTournamentInTransfersByTournamentsWidgetClick(id: String) = intent {
        reduce { stateReducer.setTransfersTournament(state, id) }
        loadTransfersByTournamentWidgetLatestTransfers(id)
    }

    /** Keeping the Parcelable in screen state lets it outlive the view that produced it. */
    fun onSavePlayerRecommendationsContainerState(layoutState: Parcelable) = intent {
        reduce { stateReducer.updateLayoutState(state, layoutState) }
    }

    fun onSaveTransferWidgetState(widgetState: Parcelable) = intent {
        reduce { stateReducer.updateWidgetState(state, widgetState) }
    }

    /** Nothing to do when the tournament is already selected; otherwise its rank table reloads. */
    fun onTeamRankTournamentSelected(tournamentId: String) = intent {
        if (tournamentId == state.selectedTeamRankTournamentId) return@intent
        reduce { stateReducer.setTournamentId(state, tournamentId) }
        loadTeamRankInTournamentOptional()
    }

    fun onAdminPostMenuClick(adminActionModel: AdminAction) = intent {
        val payload = adminActionModel.payload.orEmpty()
        when (adminActionModel.actionType) {
            AdminActionType.ADD_LIKES -> onAddReactionsToContentClick(payload, VoteResult.VOTE_UP)
            AdminActionType.SUBTRACT_LIKES -> onAddReactionsToContentClick(payload, VoteResult.VOTE_DOWN)
            AdminActionType.PERMANENTLY_BAN -> onPermanentBanClick(payload)
            AdminActionType.TEMPORARY_BAN -> onTemporaryBanClick(payload)
        }
    }

    // Reactions added here always target posts.
    private fun onAddReactionsToContentClick(id: String, reactionType: VoteResult) = intent {
        addReactionsToContentInteractor.execute(id, reactionType, ContentType.POST)
            .onErrorSuspend { postSideEffect(MainFeedScreenSideEffect.ShowActionError) }
    }

    // Only failure is handled: success changes no state here.
    private fun onPermanentBanClick(id: String) = intent {
        permanentlyBanUserInteractor.execute(id)
            .onErrorSuspend { postSideEffect(MainFeedScreenSideEffect.ShowActionError) }
    }

    // The ban term is always three days.
    private fun onTemporaryBanClick(id: String) = intent {
        temporaryBanUserInteractor.execute(id, DateFormatter.getEpochSecondsAfterDays(3))
            .onErrorSuspend { postSideEffect(MainFeedScreenSideEffect.ShowActionError) }
    }

    fun onDeleteUserPostClick(id: String) = intent {
        deleteUserPostInteractor.execute(id)
            .onSuccessSuspend { reduce { stateReducer.removePost(state, id) } }
            .onErrorSuspend { postSideEffect(MainFeedScreenSideEffect.ShowActionError) }
    }

    private companion object {
        const val TRANSFERS_BY_TOURNAMENT_COUNT = 10
    }
}

/** One load's results, one field per source of the feed and its widgets. */
private class DataModel(
    val content: ListState,
    val personDataWithKeyStatistic: Result2<PlayerWithStatistic>,
    val teamPlayersRankingStats: Result2<StatisticsList?>,
    val tournamentPlayersRankingStats: Result2<PlayerStatsData?>,
    val transfers: Result2<TournamentTransfers>,
    val teaserMatches: Result2<List<TeaserMatchModel>>,
    val teamInformation: Result2<TeamInfo?>,
    val playerLastMatchStats: Result2<PersonMatchStatisticsInfoModel>,
    val playerInformation: Result2<PlayerInformationDataModel>,
)
