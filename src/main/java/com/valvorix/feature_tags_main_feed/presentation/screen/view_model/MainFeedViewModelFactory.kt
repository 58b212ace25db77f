/*
 * Builds the main feed view model for a single tag. It reads the tag id, category, object name,
 * logo and object id from the default arguments Bundle in the creation extras. It then calls get()
 * on each injected Provider and hands the results to the MainFeedViewModel constructor, matched to
 * its parameters by name. Providers are only dereferenced inside create, so no dependency is
 * resolved until the lifecycle framework asks for the view model. Missing string arguments become
 * empty strings, and a missing or unreadable category falls back to TagCategory.ALL.
 */
package com.valvorix.feature_tags_main_feed.presentation.screen.view_model

import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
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
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_utils.auth.notification.AuthNotificationController
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.ui.comment_count_notificator.CommentCountNotificator
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.feature_tags_main_feed.domain.interactor.GetLatestTransfersInteractor
import com.valvorix.feature_tags_main_feed.domain.interactor.GetPersonDataWithKeyStatisticInteractor
import com.valvorix.feature_tags_main_feed.domain.interactor.GetTeammatesInteractor
import com.valvorix.feature_tags_main_feed.domain.interactor.TagMainFeedInteractor
import com.valvorix.feature_tags_main_feed.domain.interactor.MainFeedInteractor
import com.valvorix.feature_tags_main_feed.domain.interactor.analytics.MainFeedAnalytics
import com.valvorix.feature_tags_main_feed.presentation.state.TagsMainFeedStateReducer
import com.valvorix.features.feature_vote_core.domain.interactor.VoteInteractor
import javax.inject.Provider

/**
 * Every dependency is held as a javax.inject Provider rather than an instance, and get() is called
 * once per create call, so each view model receives whatever its provider returns at that moment.
 * Field names do not always match their types (a TeamsInteractor arrives as
 * getTeamRankInTournamentInteractor), so check the named arguments below when adding or swapping a
 * dependency.
 */
internal class MainFeedViewModelFactory(
    private val mainFeedInteractor: Provider<MainFeedInteractor>,
    private val commentAddedNotificationInteractor: Provider<CommentCountNotificator>,
    private val voteInteractor: Provider<VoteInteractor>,
    private val dispatcherProvider: Provider<CoroutineDispatchers>,
    private val authorizedStatusInteractor: Provider<AuthNotificationController>,
    private val analyticsInteractor: Provider<MainFeedAnalytics>,
    private val complaintsInteractor: Provider<ComplaintsInteractor>,
    private val feedStateReducer: Provider<TagsMainFeedStateReducer>,
    private val getTeamRankInTournamentInteractor: Provider<TeamsInteractor>,
    private val getPersonDataWithKeyStatisticInteractor: Provider<GetPersonDataWithKeyStatisticInteractor>,
    private val getTournamentTopPlayersStatsInteractor: Provider<GetTournamentTopPlayersStatsInteractor>,
    private val getTeamTopPlayersStatsInteractor: Provider<TeamRankingInteractor>,
    private val getTeamInformationInteractor: Provider<TeamInteractor>,
    private val getLatestTransfersInteractor: Provider<GetLatestTransfersInteractor>,
    private val getTeaserMatchesInteractor: Provider<TagMainFeedInteractor>,
    private val getHeaderBannerAdInteractor: Provider<GetHeaderBannerAdInteractor>,
    private val getTeammatesInteractor: Provider<GetTeammatesInteractor>,
    private val getTournamentsTeamParticipatedInteractor: Provider<TeamStatsInteractor>,
    private val appNavigator: Provider<NavigationRouter>,
    private val eventMediator: Provider<EventMediator>,
    private val addReactionsToContentInteractor: Provider<AddReactionsToContentInteractor>,
    private val permanentlyBanUserInteractor: Provider<PermanentlyBanUserInteractor>,
    private val temporaryBanUserInteractor: Provider<TemporaryBanUserInteractor>,
    private val deleteUserPostInteractor: Provider<DeleteUserPostInteractor>,
    private val getCurrentUserInfoInteractor: Provider<GetCurrentUserInfoInteractor>,
    private val getFavoriteMatchesInfoInteractor: Provider<GetFavoriteMatchesInfoInteractor>,
    private val saveFavoriteMatchesInfoInteractor: Provider<SaveFavoriteMatchesInfoInteractor>,
    private val removeFavoriteMatchesInfoInteractor: Provider<RemoveFavoriteMatchesInfoInteractor>,
    private val getPlayerLastMatchStatsInfoInteractor: Provider<GetPlayerStatsTagsInteractor>,
    private val getTopTournamentsForTransfersInteractor: Provider<TournamentTransfersInteractor>,
    private val getLatestTopTransfersByTournamentInteractor: Provider<TransfersInteractor>,
    private val getPlayerInformationInteractor: Provider<GetPlayerStatsInteractor>,
) : ViewModelProvider.Factory {

    // The unchecked cast of the result to T holds only because the require check below limits T to
    // MainFeedViewModel.
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // require throws IllegalArgumentException for any other requested class, so asking this
        // factory for a different view model fails at creation instead of returning an object of
        // the wrong type.
        require(modelClass == MainFeedViewModel::class.java)
        // DEFAULT_ARGS_KEY gives the owner's default arguments Bundle, which may be absent, so
        // every read below uses a safe call and ends in a fallback.
        val viewModelExtras = extras[DEFAULT_ARGS_KEY]
        // Bundle.getString gives null for a missing key, and orEmpty turns that into an empty
        // string, so the view model never receives a null tag id.
        val tagId = viewModelExtras?.getString("arg_tag_id").orEmpty()
        // The category is stored as its ordinal next to a marker naming its type
        val category = viewModelExtras?.let { args ->
            if (args.getString("arg_tag_category" + "_type") == TagCategory::class.qualifiedName) {
                // getInt defaults to -1 and takeIf drops any negative, so a missing category key
                // gives null and the elvis below picks ALL. For example, a stored 0 maps to the
                // first TagCategory constant by ordinal, while an absent key goes -1, then null,
                // then ALL. The stored ordinal must therefore follow the current declaration order
                // of TagCategory.
                args.getInt("arg_tag_category", -1)
                    .takeIf { it >= 0 }
                    ?.let { TagCategory.values()[it] }
            } else {
                // The null here covers a missing type marker and a marker naming another class. A
                // null bundle reaches the same ALL fallback through the outer safe call.
                null
            }
        } ?: TagCategory.ALL
        // The name, logo and object id follow the same rule as the tag id: any key that is absent
        // gives an empty string, never null.
        val objectName = viewModelExtras?.getString("arg_tag_object_name").orEmpty()
        val objectLogo = viewModelExtras?.getString("arg_tag_object_logo").orEmpty()
        // The value read from arg_tag_object_id is passed to the view model as statObjectId.
        val objectId = viewModelExtras?.getString("arg_tag_object_id").orEmpty()
        // The five tag values come first, then one get() per provider. DateFormatter is the only
        // dependency referenced directly rather than through a Provider, so every view model built
        // here receives the same value for dateTimeUtils.
        return MainFeedViewModel(
            tagId = tagId,
            tagCategory = category,
            tagObjectName = objectName,
            tagObjectLogo = objectLogo,
            statObjectId = objectId,
            mainFeedInteractor = mainFeedInteractor.get(),
            stateReducer = feedStateReducer.get(),
            voteInteractor = voteInteractor.get(),
            commentAddedNotificationInteractor = commentAddedNotificationInteractor.get(),
            authorizedStatusInteractor = authorizedStatusInteractor.get(),
            analyticsInteractor = analyticsInteractor.get(),
            complaintsInteractor = complaintsInteractor.get(),
            getPersonDataWithKeyStatisticInteractor = getPersonDataWithKeyStatisticInteractor.get(),
            getTournamentTopPlayersStatsInteractor = getTournamentTopPlayersStatsInteractor.get(),
            getTeamTopPlayersStatsInteractor = getTeamTopPlayersStatsInteractor.get(),
            getTeamInformationInteractor = getTeamInformationInteractor.get(),
            getTeaserMatchesInteractor = getTeaserMatchesInteractor.get(),
            getLatestTransfersInteractor = getLatestTransfersInteractor.get(),
            getTeammatesInteractor = getTeammatesInteractor.get(),
            getHeaderBannerAdInteractor = getHeaderBannerAdInteractor.get(),
            getTeamRankInTournamentInteractor = getTeamRankInTournamentInteractor.get(),
            getTournamentsTeamParticipatedInteractor = getTournamentsTeamParticipatedInteractor.get(),
            dispatcherProvider = dispatcherProvider.get(),
            appNavigator = appNavigator.get(),
            eventMediator = eventMediator.get(),
            dateTimeUtils = DateFormatter,
            addReactionsToContentInteractor = addReactionsToContentInteractor.get(),
            permanentlyBanUserInteractor = permanentlyBanUserInteractor.get(),
            temporaryBanUserInteractor = temporaryBanUserInteractor.get(),
            deleteUserPostInteractor = deleteUserPostInteractor.get(),
            getCurrentUserInfoInteractor = getCurrentUserInfoInteractor.get(),
            getFavoriteMatchesInfoInteractor = getFavoriteMatchesInfoInteractor.get(),
            removeFavoriteMatchesInfoInteractor = removeFavoriteMatchesInfoInteractor.get(),
            saveFavoriteMatchesInfoInteractor = saveFavoriteMatchesInfoInteractor.get(),
            getPlayerLastMatchStatsInfoInteractor = getPlayerLastMatchStatsInfoInteractor.get(),
            getTopTournamentsForTransfersInteractor = getTopTournamentsForTransfersInteractor.get(),
            getLatestTopTransfersByTournamentInteractor = getLatestTopTransfersByTournamentInteractor.get(),
            getPlayerInformationInteractor = getPlayerInformationInteractor.get(),
        ) as T
    }
}
