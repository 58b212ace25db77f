/*
 * Declares forty-four read-only properties, each read at least once by
 * DaggerFeatureTagMainFeedComponent. Java sees them through Kotlin's generated getters, so a
 * property whose name already starts with get gains a second prefix: getTeamTransfersInteractor is
 * read as getGetTeamTransfersInteractor(). A few feed the repository and the module's mappers and
 * interactors. Most go straight to MainFeedViewModelFactory as method references, and two reach
 * the fragment at injection.
 */
package com.valvorix.feature_tags_main_feed.di

import com.example.feature_complaints_core.domain.interactor.ComplaintsInteractor
import com.valvorix.common.common_bl.admin.domain.AddReactionsToContentInteractor
import com.valvorix.common.common_bl.admin.domain.DeleteUserPostInteractor
import com.valvorix.common.common_bl.admin.domain.PermanentlyBanUserInteractor
import com.valvorix.common.common_bl.admin.domain.TemporaryBanUserInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.matches.domain.GetFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.GetTournamentTeaserMatchesInteractor
import com.valvorix.common.common_bl.matches.domain.MatchEventsUseCase
import com.valvorix.common.common_bl.matches.domain.MatchStatisticsUseCase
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
import com.valvorix.common.common_bl.transfers.domain.GetTeamTransferWindowsInteractor
import com.valvorix.common.common_bl.transfers.domain.GetTeamTransfersInteractor
import com.valvorix.common.common_bl.transfers.domain.GetTournamentTransferWindowsInteractor
import com.valvorix.common.common_bl.transfers.domain.GetTournamentTransfersInteractor
import com.valvorix.common.common_bl.transfers.domain.TransfersInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_utils.auth.notification.AuthNotificationController
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.date.DateUtils
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.common.common_utils.ui.comment_count_notificator.CommentCountNotificator
import com.valvorix.common.common_utils.util.TransfersUtil
import com.valvorix.common_tool.share.ImageShareHandler
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_ads.domain.AdsManager
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.source.TournamentDataSource
import com.valvorix.core.core_remote_settings.data.RemoteConfigSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import com.valvorix.features.feature_vote_core.domain.interactor.VoteInteractor
import com.valvorix.module_injector.ModuleInjector

/**
 * What the tag main feed component needs from its host; the app registers it under
 * FeatureTagMainFeedDependencies::class.java in DaggerComponentProvider.dependencies.
 */
interface FeatureTagMainFeedDependencies : ModuleInjector {
    val saveFavoriteMatchesInfoInteractor: SaveFavoriteMatchesInfoInteractor
    val removeFavoriteMatchesInfoInteractor: RemoveFavoriteMatchesInfoInteractor
    val matchEventsUseCase: MatchEventsUseCase
    /**
     * Read only when MainFeedRepositoryImpl is built, which happens on every repository request.
     */
    val remoteConfigSource: RemoteConfigSource
    val getFavoriteMatchesInfoInteractor: GetFavoriteMatchesInfoInteractor
    val getTeamTransferWindowsInteractor: GetTeamTransferWindowsInteractor
    /**
     * Feeds the module's latest transfers interactor and is a separate type from
     * tournamentTransfersInteractor below; in Java this one is getGetTournamentTransfersInteractor
     * and the other is getTournamentTransfersInteractor.
     */
    val getTournamentTransfersInteractor: GetTournamentTransfersInteractor
    val commentCountNotificator: CommentCountNotificator
    val teamStatsInteractor: TeamStatsInteractor
    /**
     * Combined with the other three transfer sources and TransfersUtil into the latest transfers
     * interactor.
     */
    val getTournamentTransferWindowsInteractor: GetTournamentTransferWindowsInteractor
    val getTeamTransfersInteractor: GetTeamTransfersInteractor
    /**
     * Passed straight to the view model factory.
     */
    val tournamentTransfersInteractor: TournamentTransfersInteractor
    val getPlayerStatsTagsInteractor: GetPlayerStatsTagsInteractor
    val transfersUtil: TransfersUtil
    val getTournamentTopPlayersStatsInteractor: GetTournamentTopPlayersStatsInteractor
    /**
     * MainFeedRepositoryImpl wraps each data source call in this handler's catchingResult.
     */
    val resultHandler: ResultHandler
    val eventMediator: EventMediator
    /**
     * Wrapped by the module's main feed analytics each time the factory asks for analytics.
     */
    val analyticsTracker: AnalyticsTracker
    /**
     * Combined with matchStatisticsUseCase and matchEventsUseCase into the module's
     * TagMainFeedInteractor.
     */
    val getTournamentTeaserMatchesInteractor: GetTournamentTeaserMatchesInteractor
    /**
     * Read by most UI mappers built for the state reducer, once per mapper instance, since none
     * are shared.
     */
    val resourceManager: ResourceManager
    /**
     * Supplies the locale code sent with each main feed page request.
     */
    val settingsLocalSource: SettingsLocalSource
    val navigationRouter: NavigationRouter
    /**
     * Passed into MainFeedRepositoryImpl only.
     */
    val userDataLocalSource: UserDataLocalSource
    val getHeaderBannerAdInteractor: GetHeaderBannerAdInteractor
    val teamRankingInteractor: TeamRankingInteractor
    /**
     * Used by the teaser matches, transfers widget and transfers by tournaments mappers, and by
     * the transfers widget injector.
     */
    val dateUtils: DateUtils
    /**
     * Read twice: once for mainFeedInteractor and once as a factory argument.
     */
    val coroutineDispatchers: CoroutineDispatchers
    val teamInteractor: TeamInteractor
    val getCurrentUserInfoInteractor: GetCurrentUserInfoInteractor
    /**
     * Handed to the fragment as a method reference, so this getter runs when the fragment asks,
     * not at injection.
     */
    val adsDelegateFactory: AdsDelegateFactory
    /**
     * Read at once on each injection.
     */
    val imageShareHandler: ImageShareHandler
    val complaintsInteractor: ComplaintsInteractor
    val authNotificationController: AuthNotificationController
    val getPlayerStatsInteractor: GetPlayerStatsInteractor
    val permanentlyBanUserInteractor: PermanentlyBanUserInteractor
    val temporaryBanUserInteractor: TemporaryBanUserInteractor
    val teamsInteractor: TeamsInteractor
    val addReactionsToContentInteractor: AddReactionsToContentInteractor
    /**
     * An AdsManager, passed only to the module's mainFeedInteractor.
     */
    val adsRepository: AdsManager
    val deleteUserPostInteractor: DeleteUserPostInteractor
    /**
     * Backs every MainFeedRepositoryImpl method.
     */
    val tournamentDataSource: TournamentDataSource
    val transfersInteractor: TransfersInteractor
    val voteInteractor: VoteInteractor
    val matchStatisticsUseCase: MatchStatisticsUseCase
}
