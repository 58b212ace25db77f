/*
 * Adapts fifteen constructor arguments to the club home's dependency interface through getter-only
 * properties without backing fields. Their types are inferred from the getter expressions and must
 * fit the interface's declared types, so a source whose return type changes incompatibly stops
 * this class compiling. Two ads components are in play: adsCoreApi for the delegate factory and
 * the manager, and adsApi for the ad interactors.
 */
package com.valvorix.common.common_main.di.application_modules

import com.example.feature_complaints_core.di.ComplaintsComponent
import com.valvorix.common.common_bl.admin.di.AdminComponent
import com.valvorix.common.common_bl.ads.di.AdsBlApi
import com.valvorix.common.common_bl.discussions.di.DiscussionsBlComponent
import com.valvorix.common.common_bl.main_feed.di.MainFeedApi
import com.valvorix.common.common_bl.matches.di.MatchesComponent
import com.valvorix.common.common_bl.news.di.NewsApi
import com.valvorix.common.common_bl.posts.di.PostsComponent
import com.valvorix.common.common_bl.subscriptions.di.SubscriptionsApi
import com.valvorix.common.common_bl.user.di.UserComponent
import com.valvorix.common.common_utils.di.AppComponent
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi
import com.valvorix.core.core_ads.di.AdsComponent
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.clubs.club_feed.di.ClubFeedDependencies
import com.valvorix.features.feature_rate_us.di.RateUsComponent

/**
 * What the club home takes from the app's components (header teasers, main feed, news, posts,
 * moderation, rate-us); it only forwards, reading the component on each access.
 */
class ClubFeedComponentImpl internal constructor(
    private val discussionsApi: DiscussionsBlComponent,
    private val matchesApi: MatchesComponent,
    private val adsApi: AdsBlApi,
    private val postsApi: PostsComponent,
    private val newsApi: NewsApi,
    private val mainFeedApi: MainFeedApi,
    private val userApi: UserComponent,
    private val commonUtilsApi: AppComponent,
    private val analyticsCoreApi: AnalyticsApi,
    private val complaintsCoreApi: ComplaintsComponent,
    private val appNavigator: NavigationRouter,
    private val rateUsApi: RateUsComponent,
    private val adsCoreApi: AdsComponent,
    private val adminApi: AdminComponent,
    private val subscriptionsApi: SubscriptionsApi,
) : ClubFeedDependencies {
    /**
     * The admin members are functions, so this property and the other three admin properties run
     * an adminApi method on each read.
     */
    override val addReactionsToContentInteractor get() = adminApi.addReactionsToContentInteractor()
    override val analyticsTracker get() = analyticsCoreApi.getAnalyticsTracker()
    /**
     * The delegate factory and the ads manager both come from the core ads component, through
     * adsPresenter() and adsConfig().
     */
    override val adsDelegateFactory get() = adsCoreApi.adsPresenter()
    override val adsManager get() = adsCoreApi.adsConfig()
    override val appTypeHolder get() = commonUtilsApi.appTypeHolder
    override val authNotificationController get() = commonUtilsApi.authNotification
    /**
     * The top-bar subscription check spans two lines but is still a single read of
     * subscriptionsApi.
     */
    override val checkShouldShowTopBarSubscriptionButtonInteractor get() =
        subscriptionsApi.checkShouldShowTopBarSubscriptionButtonInteractor
    override val complaintsInteractor get() = complaintsCoreApi.interactor
    override val deleteUserPostInteractor get() = adminApi.deleteUserPostInteractor()
    override val eventMediator get() = commonUtilsApi.eventMediator
    override val footballNewsInteractor get() = newsApi.footballNewsInteractor
    /**
     * The bookmakers widget, header banner and teaser ads all come from the ads business
     * component.
     */
    override val getBookmakersWidgetAdInteractor get() = adsApi.getBookmakersWidgetAdInteractor
    override val getCurrentUserIdInteractor get() = userApi.getCurrentUserIdInteractor
    override val getCurrentUserInfoInteractor get() = userApi.getCurrentUserInfoInteractor
    override val getHeaderBannerAdInteractor get() = adsApi.getHeaderBannerAdInteractor
    /**
     * Tag content comes from two components: the main feed from mainFeedApi, and the popular and
     * regular posts from postsApi.
     */
    override val getTagMainFeedInteractor get() = mainFeedApi.getTagMainFeedInteractor
    override val getTagPopularPostsInteractor get() = postsApi.getTagPopularPostsInteractor
    override val getTagPostsInteractor get() = postsApi.getTagPostsInteractor
    /**
     * The team short teaser matches interactor comes from the matches component.
     */
    override val getTeamShortTeaserMatchesInteractor get() = matchesApi.getTeamShortTeaserMatchesInteractor
    override val getTeaserAdInteractor get() = adsApi.getTeaserAdInteractor
    /**
     * The unread discussions count comes from the discussions component.
     */
    override val getUnreadDiscussionsCountInteractor get() = discussionsApi.getUnreadDiscussionsCountInteractor
    override val navigationRouter get() = appNavigator
    override val permanentlyBanUserInteractor get() = adminApi.permanentlyBanUserInteractor()
    /**
     * Rate-us analytics comes from rateUsApi, separate from the app-wide analyticsTracker above.
     */
    override val rateUsAnalyticsTracker get() = rateUsApi.rateUsAnalytics
    override val rateUsCounterUseCase get() = rateUsApi.rateUsDismiss
    override val rateUsDismissUseCase get() = rateUsApi.rateUsCounter
    /**
     * Eligibility reads rateUsApi.rateUsEligibility on each access.
     */
    override val rateUsEligibilityUseCase get() = rateUsApi.rateUsEligibility
    override val resourceManager get() = commonUtilsApi.resourceManager
    /**
     * The review flow launcher is rateUsApi's rateUsRepository.
     */
    override val reviewFlowLauncher get() = rateUsApi.rateUsRepository
    override val screensCounter get() = commonUtilsApi.screensCounter
    /**
     * The last admin property; like the others it calls adminApi on every read.
     */
    override val temporaryBanUserInteractor get() = adminApi.temporaryBanUserInteractor()
}
