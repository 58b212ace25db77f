/*
 * Builds each new MainFeedScreenState for a tag's feed from the current one. Every public method
 * takes the current state and returns a new one built with copy, and some pass that result through
 * injector reducers. A feed starts with setTagHeader, which shows an optional tag header and a
 * loader. applyLoadedData then replaces that list with the first page, stores the widget data
 * fetched with it, and runs a fixed chain of injectors that add widgets to renderItems. Paging
 * pairs markSorted, which appends a bottom indicator, with applyTagsResult, which drops that last
 * item and appends the next page. Other methods change single items, such as comment counts,
 * votes, favorite flags and widget scroll states, or update one widget's data and re-run only that
 * widget's injector.
 */
package com.valvorix.feature_tags_main_feed.presentation.state

import android.os.Parcelable
import com.valvorix.common.common_models.domain.BottomLoadingIndicator
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.EmptyItem
import com.valvorix.common.common_models.domain.ErrorItem
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.ListState
import com.valvorix.common.common_models.domain.LoaderItem
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.ViewRenderItems
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.common.common_models.domain.extensions.isTournamentCategory
import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import com.valvorix.common.common_models.domain.news.NewsItem
import com.valvorix.common.common_models.domain.player.PlayerInformationDataModel
import com.valvorix.common.common_models.domain.posts.PostFeedModel
import com.valvorix.common.common_models.domain.season.SeasonTournament
import com.valvorix.common.common_models.domain.statistics.PersonMatchStatisticsInfoModel
import com.valvorix.common.common_models.domain.statistics.PlayerStatsData
import com.valvorix.common.common_models.domain.statistics.StatisticsList
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_models.domain.tags.TagShortModel
import com.valvorix.common.common_models.domain.tags.TournamentCompetitionFormat
import com.valvorix.common.common_models.domain.team.TeamInfo
import com.valvorix.common.common_models.domain.team.TeamRank
import com.valvorix.common.common_models.domain.transfers.TransferTournament
import com.valvorix.common.common_models.domain.transfers.TournamentTransfers
import com.valvorix.common.common_models.domain.transfers.TransferRecord
import com.valvorix.common.common_models.domain.match.TeaserMatchModel
import com.valvorix.common.common_models.domain.player.PlayerWithKeyStatModel
import com.valvorix.common.common_models.domain.vote.ContentReactionsData
import com.valvorix.common.common_models.domain.vote.VoteRatingModel
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.common.common_ui.presentation.mapper.match.MatchPersonStatsUIMapper
import com.valvorix.common.common_ui.presentation.ui_model.TransferWidgetContainerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsHeaderBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.matches.match_teaser.MatchTeaserUIModel
import com.valvorix.common.common_utils.result_api.getOrNull
import com.valvorix.core.core_network.models.PlayerWithStatistic
import com.valvorix.feature_tags_main_feed.presentation.state.model.PlayerRecommendationsContainerUIModel

/**
 * Holds one reducer per widget, plus a mapper for the bottom-sheet player stats. Each reducer is
 * called with a state and its result is used as the next state, so every widget reads its own
 * raw-data fields from MainFeedScreenState.
 */
internal class TagsMainFeedStateReducer(
    private val keyStatisticInjector: KeyStatisticReducer,
    private val rankingStatsInjector: RankingStatsReducer,
    private val transfersWidgetInjector: TransfersWidgetReducer,
    private val teaserMatchesInjector: MatchTeaserReducer,
    private val headerBannerInjector: AdsHeaderBannerReducer,
    private val playersRecommendationsInjector: PlayersRecommendationsReducer,
    private val teamInformationWidgetInjector: TagTeamInformationReducer,
    private val teamRankInTournamentWidgetInjector: TeamRankInTournamentReducer,
    private val playerLastMatchStatsInjector: PlayerLastMatchStatsReducer,
    private val personMatchStatsInfoUIMapper: MatchPersonStatsUIMapper,
    private val transfersByTournamentsWidgetInjector: TransfersByTournamentWidgetReducer,
    private val playerInformationWidgetInjector: TagPlayerInformationReducer,
) {
    /**
     * Runs the widget injectors as one nested chain. The innermost call runs first:
     * withRankingStats, withLeagueRankingStats, withMatchTeasers, withTransfersWidget,
     * addKeyStatistic, addHeaderBanner, withTagTeamInformation, withPlayerLastMatchStats and then
     * addTagPlayerInformation. Each injector gets the state returned by the one before it, so
     * later injectors see any items that earlier ones added.
     */
    private fun applyInjectors(
        state: MainFeedScreenState,
    ): MainFeedScreenState {
        // When the page failed, no widget is added, so the render list stays the single ErrorItem
        // that getTagsOrError produced.
        if (state.error != null) return state
        return playerInformationWidgetInjector.addTagPlayerInformation(
            state = playerLastMatchStatsInjector.withPlayerLastMatchStats(
                state = teamInformationWidgetInjector.withTagTeamInformation(
                    state = headerBannerInjector.addHeaderBanner(
                        state = keyStatisticInjector.addKeyStatistic(
                            state = transfersWidgetInjector.withTransfersWidget(
                                state = teaserMatchesInjector.withMatchTeasers(
                                    state = rankingStatsInjector.withLeagueRankingStats(
                                        state = rankingStatsInjector.withRankingStats(
                                            state,
                                        ),
                                    ),
                                ),
                            ),
                        ),
                    ),
                ),

            ),
        )

    }

    /**
     * Returns a render list in which every player recommendations container carries the given
     * scroll state. Other items keep their identity.
     */
    private fun MainFeedScreenState.withPostLayoutState(
        layoutState: Parcelable,
    ): List<ListItem> {
        // With no teammates loaded there is nothing to update, so the list is returned as it is.
        if (this.teammatesRawData.isNotEmpty()) {
            return renderItems.map {
                if (it is PlayerRecommendationsContainerUIModel) {
                    it.copy(recyclerViewState = layoutState)
                } else {
                    it
                }
            }
        }
        return renderItems
    }

    /**
     * Does the same for the transfers widget container: every TransferWidgetContainerUIModel gets
     * the given layout state, and only when transfer data is present.
     */
    private fun MainFeedScreenState.withWidgetLayoutState(
        widgetState: Parcelable,
    ): List<ListItem> {
        if (this.transfersRawData.isNotEmpty()) {
            return renderItems.map {
                if (it is TransferWidgetContainerUIModel) {
                    it.copy(layoutState = widgetState)
                } else {
                    it
                }
            }
        }
        return renderItems
    }

    // Empty placeholders are dropped only when the feed holds something besides them and the header banner
    private fun MainFeedScreenState.removeAds(): MainFeedScreenState {
        // Example: a list of [banner, EmptyItem] leaves nothing after this filter, so the state is
        // returned unchanged. A list of [banner, EmptyItem, post] becomes [banner, post].
        if (renderItems.filterNot { it is EmptyItem || it is AdsHeaderBannerUIModel }.isNotEmpty()) {
            return copy(
                renderItems = renderItems.filterNot { it is EmptyItem }
            )
        }
        return this
    }

    /**
     * Builds the initial render list for a tag. The list always ends with a LoaderItem, and only
     * the header is optional, so it holds either two items or one.
     */
    private fun createTagItems(
        id: String,
        name: String,
        logo: String,
        tagCategory: TagCategory,
    ): List<ListItem> {
        // Tournament tags get a header item, except for this one tournament
        return if (tagCategory.isTournamentCategory().and(id != "1685208")) {
            listOf(
                TagShortModel(
                    id = id,
                    name = name,
                    logo = logo,
                    tagCategory = tagCategory
                ),
                LoaderItem()
            )
        } else {
            listOf(LoaderItem())
        }
    }

    /**
     * A successful page keeps only its ListItem elements; elements of any other type are dropped.
     * A failed page becomes a list holding one ErrorItem.
     */
    private fun ListState.getTagsOrError(): List<ListItem> {
        return if (this.error == null) {
            this.data.filterIsInstance<ListItem>()
        } else {
            listOf(ErrorItem())
        }
    }

    /**
     * Stores the scroll state on the state as well as on the container. It is stored even when no
     * container exists yet and the render list is left as it was.
     */
    fun updateLayoutState(
        state: MainFeedScreenState,
        layoutState: Parcelable,
    ): MainFeedScreenState {
        return state.copy(
            renderItems = state.withPostLayoutState(layoutState),
            playerRecommendationLayoutState = layoutState,
        )
    }

    /**
     * Keeps the transfers widget's layout state in two places, the state field and any container
     * already in the list.
     */
    fun updateWidgetState(
        state: MainFeedScreenState,
        widgetState: Parcelable,
    ): MainFeedScreenState {
        return state.copy(
            renderItems = state.withWidgetLayoutState(widgetState),
            transfersWidgetState = widgetState,
        )
    }

    /**
     * Adds one to the comment count of the first matching item, and only that item. A POST content
     * type matches PostFeedModel; any other content type matches NewsItem.
     */
    fun incrementCounter(
        id: String,
        contentType: ContentType,
        state: MainFeedScreenState,
    ): MainFeedScreenState {
        val shouldCheckPosts = contentType == ContentType.POST
        val mutableRenderItems = mutableListOf<ListItem>().apply {
            addAll(state.renderItems)
            // Both the type and the id must match, so a post and a news item that share an id are
            // not confused.
            val itemPositionIndexInList =
                indexOfFirst { if (shouldCheckPosts) it is PostFeedModel && it.id == id else it is NewsItem && it.id == id }
            // An unknown id leaves a copy of the list that is unchanged.
            if (itemPositionIndexInList == -1) return@apply
            // The item is taken out and its updated copy is put back at the same index, so the
            // feed order is kept.
            val item = removeAt(itemPositionIndexInList)
            if (item is PostFeedModel) {
                // A post whose inner post is null is put back unchanged. Example: commentsCount 4
                // becomes 5.
                add(itemPositionIndexInList, item.copy(post = item.post?.let { it.copy(commentsCount = it.commentsCount + 1) }))
            } else if (item is NewsItem) {
                add(itemPositionIndexInList, item.copy(commentsCount = item.commentsCount + 1))
            }
        }
        return state.copy(
            renderItems = mutableRenderItems,
        )
    }

    /**
     * Records the match as a favorite in favoriteMatchesIds and sets favoriteSelected on every
     * teaser with that matchId. Items that are not teasers are left as they are.
     */
    fun setMatchFavorite(
        state: MainFeedScreenState,
        matchId: String,
    ): MainFeedScreenState {
        val newFavoritesState = state.copy(
            favoriteMatchesIds = state.favoriteMatchesIds + matchId,
        )
        val newRenderItems = state.renderItems.map {
            if (it is MatchTeaserUIModel) {
                if (it.matchId == matchId) it.copy(favoriteSelected = true) else it
            } else {
                it
            }
        }
        return newFavoritesState.copy(
            renderItems = newRenderItems,
        )
    }

    /**
     * Mirrors setMatchFavorite: it removes the id and clears favoriteSelected on the matching
     * teasers. An id that is not in the collection leaves it unchanged.
     */
    fun removeMatchFavorite(
        state: MainFeedScreenState,
        matchId: String,
    ): MainFeedScreenState {
        val newFavoritesState = state.copy(
            favoriteMatchesIds = state.favoriteMatchesIds - matchId,
        )
        val newRenderItems = state.renderItems.map {
            if (it is MatchTeaserUIModel) {
                if (it.matchId == matchId) it.copy(favoriteSelected = false) else it
            } else {
                it
            }
        }
        return newFavoritesState.copy(
            renderItems = newRenderItems,
        )
    }

    /**
     * Clears only the bottom-sheet items; the main feed's renderItems are not touched.
     */
    fun resetRenderItems(state: MainFeedScreenState): MainFeedScreenState {
        return state.copy(
            bottomSheetRenderItems = ViewRenderItems()
        )
    }

    /**
     * Maps the player's last-match stats that applyLoadedData stored into the bottom-sheet items.
     * Before any load, the mapper receives whatever the state holds in that field.
     */
    fun updatePersonMatchStats(state: MainFeedScreenState): MainFeedScreenState {
        return state.copy(
            bottomSheetRenderItems = personMatchStatsInfoUIMapper.mapPlayerStats(state.playerLastMatchStatsInfoRawData)
        )
    }

    /**
     * Appends a further page. It relies on the state built by markSorted, whose last item is the
     * bottom indicator. Calling it on an empty render list would throw, because
     * removeAt(lastIndex) is then removeAt(-1).
     */
    fun applyTagsResult(
        state: MainFeedScreenState,
        tagsResult: ListState,
    ): MainFeedScreenState {
        val pagingIsEnabled = tagsResult.hasMore
        val refreshEnabled = tagsResult.error == null
        val errorCode = tagsResult.error
        val mutableRenderItems = mutableListOf<ListItem>()
        mutableRenderItems.addAll(state.renderItems)
        // Drops the trailing bottom indicator so that the new page follows the previous items
        // directly.
        mutableRenderItems.removeAt(mutableRenderItems.lastIndex)
        // Unlike applyLoadedData, this keeps the old items on failure and adds no ErrorItem. The
        // error is only stored in the state, and refresh stays off.
        mutableRenderItems.addAll(tagsResult.data.filterIsInstance<ListItem>())
        return state.copy(
            loading = false,
            renderItems = mutableRenderItems,
            refreshEnabled = refreshEnabled,
            error = errorCode,
            hasMore = pagingIsEnabled,
        )
    }

    /**
     * Starts loading the next page: it sets loading, turns off refresh and clears any earlier
     * error.
     */
    fun markSorted(state: MainFeedScreenState): MainFeedScreenState {
        // The appended indicator is the last item that applyTagsResult replaces
        val newRenderItems = state.renderItems + BottomLoadingIndicator()
        return state.copy(
            loading = true,
            renderItems = newRenderItems,
            refreshEnabled = false,
            error = null,
        )
    }

    /**
     * Only stores the banner model. The banner item itself is added to the list later by the
     * header banner injector in applyInjectors.
     */
    fun updateAds(
        state: MainFeedScreenState,
        adsHeaderBannerModel: AdsHeaderBannerModel?,
    ): MainFeedScreenState {
        return state.copy(
            adsHeaderBannerModel = adsHeaderBannerModel
        )
    }

    /**
     * Replaces the favorite ids with the ids of the given matches; duplicates collapse through
     * toSet. The teaser items in the list are not updated here.
     */
    fun updateFavoriteMatches(
        state: MainFeedScreenState,
        favoriteMatchDataModels: List<FavoriteMatch>,
    ): MainFeedScreenState {
        return state.copy(
            favoriteMatchesIds = favoriteMatchDataModels.map { it.id }.toSet()
        )
    }

    /**
     * Stores the team rank and then re-runs only the team rank injector, so the other widgets stay
     * as they are.
     */
    fun updateTeamRankInTournament(
        state: MainFeedScreenState,
        teamRankInTournament: TeamRank,
    ): MainFeedScreenState {
        return state.copy(
            teamRankInTournamentRawData = teamRankInTournament
        ).let(teamRankInTournamentWidgetInjector::withTeamRankInTournament)
    }

    /**
     * Keeps only domestic-league seasons and selects the first one. When none qualify, the list is
     * empty and the selected id falls back to an empty string through orEmpty.
     */
    fun updateDomesticTournaments(
        state: MainFeedScreenState,
        tournaments: List<SeasonTournament>,
    ): MainFeedScreenState {
        val domesticTournaments = tournaments.filter {
            it.competitionFormat == TournamentCompetitionFormat.DOMESTIC_LEAGUE
        }
        return state.copy(
            teamRankTournaments = domesticTournaments,
            selectedTeamRankTournamentId = domesticTournaments.firstOrNull()?.id.orEmpty(),
        )
    }

    /**
     * Replaces the widget's tournaments, selection and transfers together, then re-renders only
     * that widget. The selection resets to the first tournament, or to an empty id when the list
     * is empty.
     */
    fun updateTransfersByTournaments(
        state: MainFeedScreenState,
        tournaments: List<TransferTournament>,
        transfers: List<TransferRecord>,
    ): MainFeedScreenState {
        // associateBy keeps the last tournament for each repeated id.
        return state.copy(
            transfersByTournamentWidgetState = state.transfersByTournamentWidgetState.copy(
                selectedTournamentId = tournaments.firstOrNull()?.id ?: "",
                tournamentsMap = tournaments.associateBy { it.id },
                transfers = transfers,
            )
        ).let(transfersByTournamentsWidgetInjector::withTransfersByTournament)
    }

    /**
     * Swaps only the transfer list; the selected tournament and the tournament map stay as they
     * were.
     */
    fun updateTransfers(
        state: MainFeedScreenState,
        transfers: List<TransferRecord>,
    ): MainFeedScreenState {
        return state.copy(
            transfersByTournamentWidgetState = state.transfersByTournamentWidgetState.copy(
                transfers = transfers,
            )
        ).let(transfersByTournamentsWidgetInjector::withTransfersByTournament)
    }

    /**
     * Applies a reaction to the matching post's rating locally. Only posts whose id matches and
     * whose rating is not null are changed.
     */
    fun applyVote(
        state: MainFeedScreenState,
        data: ContentReactionsData,
    ): MainFeedScreenState {
        return state.copy(
            renderItems = state.renderItems.map { item ->
                val rating = (item as? PostFeedModel)?.takeIf { it.id == data.contentId }?.rating
                if (item is PostFeedModel && rating != null) {
                    // Example: voteRating 10 with VOTE_UP and value 2 gives 12, and with VOTE_DOWN
                    // gives 8. Any other reaction type copies the rating unchanged.
                    val newRating = when (data.reactionType) {
                        VoteResult.VOTE_UP -> rating.voteRating + data.value
                        VoteResult.VOTE_DOWN -> rating.voteRating - data.value
                        else -> rating.voteRating
                    }
                    item.copy(
                        rating = rating.copy(voteRating = newRating),
                    )
                } else {
                    item
                }
            }
        )
    }

    /**
     * Resets the feed for a new tag: the list becomes the optional header plus a loader, loading
     * starts, and paging and refresh stay off until data arrives.
     */
    fun setTagHeader(
        state: MainFeedScreenState,
        tagObjectName: String,
        tagObjectLogo: String,
        tagObjectId: String,
        tagCategory: TagCategory,
    ): MainFeedScreenState {
        return state.copy(
            loading = true,
            renderItems = createTagItems(
                id = tagObjectId,
                name = tagObjectName,
                logo = tagObjectLogo,
                tagCategory = tagCategory,
            ),
            refreshEnabled = false,
            error = null,
            hasMore = false,
        )
    }

    /**
     * Builds the first page and its widgets in one step. Each failed Result2 becomes null, or an
     * empty list for transfers and teaser matches, through getOrNull. The injectors then leave out
     * any widget whose data is missing.
     */
    fun applyLoadedData(
        state: MainFeedScreenState,
        model: ListState,
        personData: Result2<PlayerWithStatistic>,
        teamRankingStats: Result2<StatisticsList>,
        tournamentRankingStats: Result2<PlayerStatsData>,
        transfers: Result2<TournamentTransfers>,
        teaserMatches: Result2<List<TeaserMatchModel>>,
        teamInformation: Result2<TeamInfo>,
        playerLastMatchStats: Result2<PersonMatchStatisticsInfoModel>,
        playerInformation: Result2<PlayerInformationDataModel>,
    ): MainFeedScreenState {
        val pagingIsEnabled = model.hasMore
        val errorCode = model.error
        // The page replaces the whole render list, including the header and loader that
        // setTagHeader placed there.
        val pageData = model.getTagsOrError()
        val refreshEnabled = model.error == null
        val dataTransfers = transfers.getOrNull()?.transfers ?: emptyList()
        val dataTeaserMatches = teaserMatches.getOrNull() ?: emptyList()
        // The key statistic and the team season both come from the one person result, so if that
        // result fails, both are null.
        val keyStatistic = personData.getOrNull()?.keyStatistic
        val teamSeasonWithId = personData.getOrNull()?.teamSeason
        return state.copy(
            loading = false,
            renderItems = pageData,
            refreshEnabled = refreshEnabled,
            error = errorCode,
            hasMore = pagingIsEnabled,
            transfersRawData = dataTransfers,
            teaserMatchesRawData = dataTeaserMatches,
            keyStatisticRawData = keyStatistic,
            teamSeasonWithTeamIdData = teamSeasonWithId,
            teamPlayersRankingStatsRawData = teamRankingStats.getOrNull(),
            tournamentPlayersRankingStatsRawData = tournamentRankingStats.getOrNull(),
            teamInformationRawData = teamInformation.getOrNull(),
            playerLastMatchStatsInfoRawData = playerLastMatchStats.getOrNull(),
            playerInformationRawData = playerInformation.getOrNull(),
        ).let {
            // The injectors run before removeAds, so the widgets they add count as content that
            // keeps the placeholder removal going.
            applyInjectors(it)
        }.removeAds()
    }

    /**
     * Changes only the selected id; no injector runs here.
     */
    fun setTournamentId(
        state: MainFeedScreenState,
        tournamentId: String,
    ): MainFeedScreenState {
        return state.copy(
            selectedTeamRankTournamentId = tournamentId,
        )
    }

    /**
     * Shuffles the teammates on every call, so each refresh shows them in a new order, and then
     * adds the recommendations widget.
     */
    fun setPlayers(
        state: MainFeedScreenState,
        players: List<PlayerWithKeyStatModel>,
    ): MainFeedScreenState {
        return state.copy(
            teammatesRawData = players.shuffled()
        ).let {
            playersRecommendationsInjector.withPlayersRecommendations(state = it)
        }
    }

    /**
     * Changes the selected transfers tournament and re-renders that widget from the stored map and
     * transfers.
     */
    fun setTransfersTournament(
        state: MainFeedScreenState,
        tournamentId: String,
    ): MainFeedScreenState {
        return state.copy(
            transfersByTournamentWidgetState = state.transfersByTournamentWidgetState.copy(
                selectedTournamentId = tournamentId,
            )
        ).let(transfersByTournamentsWidgetInjector::withTransfersByTournament)
    }

    /**
     * Removes every post with this id; news items with the same id stay.
     */
    fun removePost(
        state: MainFeedScreenState,
        id: String,
    ): MainFeedScreenState {
        return state.copy(
            renderItems = state.renderItems.filterNot { it is PostFeedModel && it.id == id },
        )
    }

    /**
     * Applies the server's answer to a vote. Both outcomes take the post id out of
     * voteProgressSet, so the post no longer counts as voting in progress.
     */
    fun applyVoteRating(
        state: MainFeedScreenState,
        voteRatingResult: Result2<VoteRatingModel>,
        postId: String,
    ): MainFeedScreenState {
        return when (voteRatingResult) {
            is Result2.Success -> {
                // On success the post's rating is replaced wholesale by the returned model, at the
                // same index. A post no longer in the list is skipped.
                val mutableRenderItems = mutableListOf<ListItem>().apply { addAll(state.renderItems) }
                val postPositionIndexInList =
                    mutableRenderItems.indexOfFirst { it is PostFeedModel && it.id == postId }
                if (postPositionIndexInList != -1) {
                    val post = mutableRenderItems.removeAt(postPositionIndexInList)
                    mutableRenderItems.add(
                        index = postPositionIndexInList,
                        element = (post as PostFeedModel).copy(rating = voteRatingResult.data)
                    )
                }
                val loadedList = state.voteProgressSet.toMutableSet()
                loadedList.remove(postId)
                state.copy(
                    renderItems = mutableRenderItems,
                    voteProgressSet = loadedList,
                )
            }

            is Result2.Error -> {
                // On failure the render list is kept and only the error is stored.
                val loadedList = state.voteProgressSet.toMutableSet()
                loadedList.remove(postId)
                state.copy(
                    error = voteRatingResult.error,
                    voteProgressSet = loadedList,
                )
            }
        }
    }

}
