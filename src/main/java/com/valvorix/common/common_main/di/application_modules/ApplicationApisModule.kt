/*
 * Builds the business-logic API object for each feature area, with one provide method per feature.
 * Every method takes that feature's dependency object, passes it unchanged to a static factory on
 * the feature's component or holder type, and returns the result under the feature's public type.
 * The class has no fields, and its methods never call one another, so they can run in any order;
 * only each argument has to be built first. Whether a second call yields a new or a shared
 * instance is settled by each factory (create, getOrCreate or get), not here.
 */
package com.valvorix.common.common_main.di.application_modules

import com.valvorix.common.common_bl.admin.di.AdminApi
import com.valvorix.common.common_bl.admin.di.AdminComponent
import com.valvorix.common.common_bl.admin.di.AdminComponentImpl
import com.valvorix.common.common_bl.ads.di.AdsBlApi
import com.valvorix.common.common_bl.ads.di.AdsBlComponent
import com.valvorix.common.common_bl.ads.di.AdsComponent
import com.valvorix.common.common_bl.best_posts.di.BestPostsBlComponent
import com.valvorix.common.common_bl.best_posts.di.BestPostsComponent
import com.valvorix.common.common_bl.best_posts.di.BestPostsComponentHolder
import com.valvorix.common.common_bl.chats.di.ChatsApi
import com.valvorix.common.common_bl.chats.di.ChatsBlComponent
import com.valvorix.common.common_bl.chats.di.ChatsComponent
import com.valvorix.common.common_bl.comments.di.CommentsApi
import com.valvorix.common.common_bl.comments.di.CommentsComponent
import com.valvorix.common.common_bl.comments.di.CommentsDependencies
import com.valvorix.common.common_bl.main_feed.di.MainFeedComponent
import com.valvorix.common.common_bl.main_feed.di.MainFeedComponentImpl
import com.valvorix.common.common_bl.main_feed.di.MainFeedDependencies
import com.valvorix.common.common_bl.matches.di.MatchesComponent
import com.valvorix.common.common_bl.matches.di.MatchesComponentImpl
import com.valvorix.common.common_bl.matches.di.MatchesDependencies
import com.valvorix.common.common_bl.news.di.NewsComponent
import com.valvorix.common.common_bl.news.di.NewsComponentImpl
import com.valvorix.common.common_bl.news.di.NewsDependencies
import com.valvorix.common.common_bl.page.di.PageApi
import com.valvorix.common.common_bl.page.di.PageComponentImpl
import com.valvorix.common.common_bl.page.di.PageDependencies
import com.valvorix.common.common_bl.page.di.SettingsApiHolder
import com.valvorix.common.common_bl.players.di.PlayersApi
import com.valvorix.common.common_bl.players.di.PlayersComponent
import com.valvorix.common.common_bl.players.di.PlayersDependencies
import com.valvorix.common.common_bl.posts.di.PostsComponent
import com.valvorix.common.common_bl.posts.di.PostsComponentImpl
import com.valvorix.common.common_bl.posts.di.PostsDependencies
import com.valvorix.common.common_bl.settings.di.SettingsApi
import com.valvorix.common.common_bl.settings.di.SettingsSource
import com.valvorix.common.common_bl.subscriptions.di.SubscriptionsApi
import com.valvorix.common.common_bl.subscriptions.di.SubscriptionsBlComponent
import com.valvorix.common.common_bl.subscriptions.di.SubscriptionsDomainHolder
import com.valvorix.common.common_bl.table.di.TableApi
import com.valvorix.common.common_bl.table.di.TableBlComponent
import com.valvorix.common.common_bl.table.di.TableComponentImpl
import com.valvorix.common.common_bl.teams.di.TeamsApi
import com.valvorix.common.common_bl.teams.di.TeamsBlComponent
import com.valvorix.common.common_bl.teams.di.TeamsComponentImpl
import com.valvorix.common.common_bl.tournaments.di.TournamentsApi
import com.valvorix.common.common_bl.tournaments.di.TournamentsBlComponent
import com.valvorix.common.common_bl.tournaments.di.TournamentsComponentImpl
import com.valvorix.common.common_bl.transfers.di.TransfersApi
import com.valvorix.common.common_bl.transfers.di.TransfersComponent
import com.valvorix.common.common_bl.transfers.di.TransfersDependencies
import com.valvorix.common.common_bl.user.di.UserComponent
import com.valvorix.common.common_bl.user.di.UserComponentHolder
import com.valvorix.common.common_bl.user.di.UserDependencies
import com.valvorix.features.feature_rate_us.di.RateUsComponent
import com.valvorix.features.feature_rate_us.di.FeatureRateUsComponent
import com.valvorix.features.feature_rate_us.di.RateUsDependencies

class ApplicationApisModule {

    /**
     * Hands the dependencies straight to NewsComponentImpl.create; nothing is kept, so each call
     * returns whatever that factory produces.
     */
    fun provideNewsApi(
        dependencies: NewsDependencies,
    ): NewsComponent {
        return NewsComponentImpl.create(dependencies)
    }

    /**
     * The factory used is SettingsApiHolder from the page.di package rather than a settings.di
     * type; its result is what CommonMainDependencyProvider later takes as settingsApi.
     */
    fun provideSettingsApi(
        dependencies: SettingsSource,
    ): SettingsApi {
        return SettingsApiHolder.create(dependencies)
    }

    /**
     * UserComponentHolder.create builds the UserComponent from which CommonMainDependencyProvider
     * reads the current-user and add-premium interactors.
     */
    fun provideUserApi(
        dependencies: UserDependencies,
    ): UserComponent {
        return UserComponentHolder.create(dependencies)
    }

    fun provideMainFeedApi(
        dependencies: MainFeedDependencies,
    ): MainFeedComponent {
        return MainFeedComponentImpl.create(dependencies)
    }

    /**
     * The only provider here that calls a get factory; the argument is the subscriptions BL
     * component itself, and the returned SubscriptionsApi supplies the five subscription
     * interactors CommonMainDependencyProvider forwards.
     */
    fun provideSubscriptionsApi(
        dependencies: SubscriptionsBlComponent,
    ): SubscriptionsApi {
        return SubscriptionsDomainHolder.get(dependencies)
    }

    fun providePageApi(
        dependencies: PageApi,
    ): PageDependencies {
        return PageComponentImpl.create(dependencies)
    }

    /**
     * Tournaments, teams and table share one shape: a BlComponent goes in, and the matching
     * ComponentImpl.create result comes out typed as the feature's Api.
     */
    fun provideTournamentsApi(
        dependencies: TournamentsBlComponent,
    ): TournamentsApi {
        return TournamentsComponentImpl.create(dependencies)
    }

    fun provideTeamsApi(
        dependencies: TeamsBlComponent,
    ): TeamsApi {
        return TeamsComponentImpl.create(dependencies)
    }

    fun provideTableApi(
        dependencies: TableBlComponent,
    ): TableApi {
        return TableComponentImpl.create(dependencies)
    }

    /**
     * Here create is called on TransfersComponent itself rather than on an Impl or Holder type.
     */
    fun provideTransfersApi(
        dependencies: TransfersDependencies,
    ): TransfersApi {
        return TransfersComponent.create(dependencies)
    }

    fun provideAdminApi(
        dependencies: AdminApi,
    ): AdminComponent {
        return AdminComponentImpl.create(dependencies)
    }

    /**
     * Uses getOrCreate rather than create, as the players and chats providers also do.
     */
    fun providePostsApi(
        dependencies: PostsDependencies,
    ): PostsComponent {
        return PostsComponentImpl.getOrCreate(dependencies)
    }

    fun providePlayersApi(
        dependencies: PlayersDependencies,
    ): PlayersApi {
        return PlayersComponent.getOrCreate(dependencies)
    }

    fun provideMatchesApi(
        dependencies: MatchesDependencies,
    ): MatchesComponent {
        return MatchesComponentImpl.create(dependencies)
    }

    /**
     * CommentsComponent.create is, like the transfers and ads factories, called on the component
     * type and returned under the narrower CommentsApi type.
     */
    fun provideCommentsApi(
        dependencies: CommentsDependencies,
    ): CommentsApi {
        return CommentsComponent.create(dependencies)
    }

    /**
     * AdsComponent here is the common_bl.ads.di type, while CommonMainDependencyProvider's
     * adsCoreApi is a different AdsComponent from core_ads; the AdsBlApi returned here is what
     * that provider takes as adsApi.
     */
    fun provideAdsApi(
        dependencies: AdsBlComponent,
    ): AdsBlApi {
        return AdsComponent.create(dependencies)
    }

    /**
     * BestPostsComponentHolder builds the value that is returned typed as BestPostsComponent.
     */
    fun provideBestPostsApi(
        dependencies: BestPostsBlComponent,
    ): BestPostsComponent {
        return BestPostsComponentHolder
            .create(dependencies)
    }

    /**
     * ChatsComponent.getOrCreate supplies the ChatsApi from which
     * CommonMainDependencyProvider.getChatsDomain fetches the unread-messages check.
     */
    fun provideChatsApi(
        dependencies: ChatsBlComponent,
    ): ChatsApi {
        return ChatsComponent
            .getOrCreate(dependencies)
    }

    fun provideRateUsApi(
        dependencies: RateUsDependencies,
    ): RateUsComponent {
        // FeatureRateUsComponent builds the value returned as RateUsComponent. It is the only API here
        // taken from the features layer rather than common_bl.
        return FeatureRateUsComponent
            .create(dependencies)
    }
}
