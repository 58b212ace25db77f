/*
 * Exposes the network layer as an interface of accessor methods, each returning one ready-built
 * data source, plus one interceptor accessor. No implementation appears here. The factories in
 * this package show how several of the returned types are built, each through a module method
 * whose name can differ from the accessor's. Callers depend only on the returned types.
 */
package com.valvorix.core.core_network.di;

import com.valvorix.core.core_network.interceptor.HeaderInterceptorProvider;
import com.valvorix.core.core_network.source.ArticleSource;
import com.valvorix.core.core_network.source.AuthSource;
import com.valvorix.core.core_network.source.BannerSource;
import com.valvorix.core.core_network.source.ChatSource;
import com.valvorix.core.core_network.source.CommentSource;
import com.valvorix.core.core_network.source.CommentsFeedSource;
import com.valvorix.core.core_network.source.ConfigSource;
import com.valvorix.core.core_network.source.ContentReactionSource;
import com.valvorix.core.core_network.source.ContentVoteSource;
import com.valvorix.core.core_network.source.CountrySource;
import com.valvorix.core.core_network.source.FavoriteSource;
import com.valvorix.core.core_network.source.ItemDetailsSource;
import com.valvorix.core.core_network.source.ListSource;
import com.valvorix.core.core_network.source.MainFeedSource;
import com.valvorix.core.core_network.source.LiveSource;
import com.valvorix.core.core_network.source.MatchEventsSource;
import com.valvorix.core.core_network.source.MatchPollSource;
import com.valvorix.core.core_network.source.MatchSource;
import com.valvorix.core.core_network.source.MatchStateSource;
import com.valvorix.core.core_network.source.NewsFeedSource;
import com.valvorix.core.core_network.source.NewsSource;
import com.valvorix.core.core_network.source.NotificationSettingsSource;
import com.valvorix.core.core_network.source.PlayerStatsSource;
import com.valvorix.core.core_network.source.PollSource;
import com.valvorix.core.core_network.source.PostSource;
import com.valvorix.core.core_network.source.PostVoteSource;
import com.valvorix.core.core_network.source.ProfileSource;
import com.valvorix.core.core_network.source.ProfileUpdateSource;
import com.valvorix.core.core_network.source.PushSettingsSource;
import com.valvorix.core.core_network.source.PushTokenSource;
import com.valvorix.core.core_network.source.ReactionSource;
import com.valvorix.core.core_network.source.SessionSource;
import com.valvorix.core.core_network.source.StatsSource;
import com.valvorix.core.core_network.source.SubscriptionSource;
import com.valvorix.core.core_network.source.TeamSource;
import com.valvorix.core.core_network.source.TournamentDataSource;
import com.valvorix.core.core_network.source.TournamentSource;
import com.valvorix.core.core_network.source.TransferSource;
import com.valvorix.core.core_network.source.TransferVoteSource;
import com.valvorix.core.core_network.source.UserListSource;
import com.valvorix.core.core_network.source.UserPostSource;
import com.valvorix.core.core_network.source.UserPostsSource;
import com.valvorix.core.core_network.source.VoteResultSource;

public interface NetworkComponent {
    PostVoteSource providePostVoteSource();

    /**
     * The BannerSource factory here builds this type from the Apollo client, a PostsMapper and a
     * SportsMapper via the module's provideBestPostsSource.
     */
    BannerSource provideBannerSource();

    /**
     * PushTokenSourceProviderFactory builds this type through the module's provideBlogsSource,
     * using the Apollo client and a BlogsMapper.
     */
    PushTokenSource providePushTokenSource();

    LiveSource provideLiveSource();

    ArticleSource provideArticleSource();

    TeamSource provideTeamSource();

    MatchEventsSource provideMatchEventsSource();

    NewsFeedSource provideNewsFeedSource();

    CommentsFeedSource provideCommentsFeedSource();

    ProfileUpdateSource provideProfileUpdateSource();

    ContentVoteSource provideContentVoteSource();

    ContentReactionSource provideContentReactionSource();

    /**
     * TransferSourceProviderFactory builds this type through provideTournamentsSource, using the
     * Apollo client and five mappers.
     */
    TransferSource provideTransferSource();

    PostSource providePostSource();

    ItemDetailsSource provideItemDetailsSource();

    AuthSource provideAuthSource();

    PushSettingsSource providePushSettingsSource();

    PlayerStatsSource providePlayerStatsSource();

    SubscriptionSource provideSubscriptionSource();

    NotificationSettingsSource provideNotificationSettingsSource();

    /**
     * NewsSourceProviderFactory builds this type through provideTeamsSource, using the Apollo
     * client and six mappers.
     */
    NewsSource provideNewsSource();

    ConfigSource provideConfigSource();

    FavoriteSource provideFavoriteSource();

    MatchPollSource provideMatchPollSource();

    MatchSource provideMatchSource();

    CountrySource provideCountrySource();

    UserPostSource provideUserPostSource();

    MatchStateSource provideMatchStateSource();

    /**
     * This is the only accessor here that does not return a source. AppInterceptorProviderFactory
     * produces this type, and it is also the header input that OkHttpClientProviderFactory passes
     * to the module.
     */
    HeaderInterceptorProvider provideHeaderInterceptorProvider();

    ChatSource provideChatSource();

    ListSource provideListSource();

    /** The club page's main feed (ClubMainFeedNetworkSourceImpl). */
    MainFeedSource provideClubMainFeedSource();

    CommentSource provideCommentSource();

    ReactionSource provideReactionSource();

    SessionSource provideSessionSource();

    StatsSource provideStatsSource();

    TransferVoteSource provideTransferVoteSource();

    TournamentSource provideTournamentSource();

    UserPostsSource provideUserPostsSource();

    /**
     * UserListSourceProviderFactory builds this type through the module's provideAuthSource, using
     * the Apollo client and a UserMapper.
     */
    UserListSource provideUserListSource();

    TournamentDataSource provideTournamentDataSource();

    PollSource providePollSource();

    /**
     * VoteResultSourceProviderFactory builds this type through the module's provideVoteSource,
     * using the Apollo client and a NetworkMapper.
     */
    VoteResultSource provideVoteResultSource();

    ProfileSource provideProfileSource();
}
