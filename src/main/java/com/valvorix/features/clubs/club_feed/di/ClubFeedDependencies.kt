/*
 * Lists every object the club home's component needs from outside. DaggerClubFeedComponent reads
 * each of these members, mostly inside providers, so a value is fetched again whenever a provider
 * runs rather than once when the component is built. Removing a member means removing its uses
 * there too.
 */
package com.valvorix.features.clubs.club_feed.di

import com.example.feature_complaints_core.domain.interactor.ComplaintsInteractor
import com.valvorix.common.common_bl.admin.domain.AddReactionsToContentInteractor
import com.valvorix.common.common_bl.admin.domain.DeleteUserPostInteractor
import com.valvorix.common.common_bl.admin.domain.PermanentlyBanUserInteractor
import com.valvorix.common.common_bl.admin.domain.TemporaryBanUserInteractor
import com.valvorix.common.common_bl.ads.domain.GetBookmakersWidgetAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetTeaserAdInteractor
import com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor
import com.valvorix.common.common_bl.main_feed.domain.GetTagMainFeedInteractor
import com.valvorix.common.common_bl.matches.domain.GetTeamShortTeaserMatchesInteractor
import com.valvorix.common.common_bl.news.domain.FootballNewsInteractor
import com.valvorix.common.common_bl.posts.domain.GetTagPopularPostsInteractor
import com.valvorix.common.common_bl.posts.domain.GetTagPostsInteractor
import com.valvorix.common.common_bl.subscriptions.domain.CheckShouldShowTopBarSubscriptionButtonInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_utils.auth.notification.AuthNotificationController
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.common.common_utils.screens_counter.ScreensCounter
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_ads.domain.AdsManager
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.feature_rate_us.domain.RateUsAnalyticsTracker
import com.valvorix.features.feature_rate_us.domain.RateUsCounterUseCase
import com.valvorix.features.feature_rate_us.domain.RateUsDismissUseCase
import com.valvorix.features.feature_rate_us.domain.RateUsEligibilityUseCase
import com.valvorix.features.feature_rate_us.domain.ReviewFlowLauncher
import com.valvorix.module_injector.ModuleInjector

/**
 * What the host (common_main) hands to the club home: header teasers, main feed, news and posts.
 */
interface ClubFeedDependencies : ModuleInjector {
    val addReactionsToContentInteractor: AddReactionsToContentInteractor
    /**
     * Used only to build the ClubFeedInteractor that every club feed view model factory receives
     * as its analytics tracker.
     */
    val analyticsTracker: AnalyticsTracker
    /**
     * Handed lazily to the main, news and posts fragments.
     */
    val adsDelegateFactory: AdsDelegateFactory
    val adsManager: AdsManager
    /**
     * Only the container fragment receives this, assigned directly during injection.
     */
    val appTypeHolder: AppTypeHolder
    /**
     * Passed to the main and posts view model factories as authorizedStatusInteractor.
     */
    val authNotificationController: AuthNotificationController
    val checkShouldShowTopBarSubscriptionButtonInteractor: CheckShouldShowTopBarSubscriptionButtonInteractor
    /**
     * Used by the main and posts factories.
     */
    val complaintsInteractor: ComplaintsInteractor
    val deleteUserPostInteractor: DeleteUserPostInteractor
    /**
     * Given to all five view model factories.
     */
    val eventMediator: EventMediator
    val footballNewsInteractor: FootballNewsInteractor
    val getBookmakersWidgetAdInteractor: GetBookmakersWidgetAdInteractor
    val getCurrentUserIdInteractor: GetCurrentUserIdInteractor
    val getCurrentUserInfoInteractor: GetCurrentUserInfoInteractor
    /**
     * Shared by the main, news and posts screens.
     */
    val getHeaderBannerAdInteractor: GetHeaderBannerAdInteractor
    val getTagMainFeedInteractor: GetTagMainFeedInteractor
    val getTagPopularPostsInteractor: GetTagPopularPostsInteractor
    val getTagPostsInteractor: GetTagPostsInteractor
    val getTeamShortTeaserMatchesInteractor: GetTeamShortTeaserMatchesInteractor
    val getTeaserAdInteractor: GetTeaserAdInteractor
    val getUnreadDiscussionsCountInteractor: GetUnreadDiscussionsCountInteractor
    /**
     * Given to all five view model factories, under the name navigator or appNavigator.
     */
    val navigationRouter: NavigationRouter
    val permanentlyBanUserInteractor: PermanentlyBanUserInteractor
    /**
     * The four rate-us members go only to the main screen's factory, where eligibility, dismiss
     * and counter arrive as checkShouldRateUsBannerShowInteractor, setRateUsReuestedInteractor and
     * setRateUsBannerClosedInteractor.
     */
    val rateUsAnalyticsTracker: RateUsAnalyticsTracker
    val rateUsCounterUseCase: RateUsCounterUseCase
    val rateUsDismissUseCase: RateUsDismissUseCase
    val rateUsEligibilityUseCase: RateUsEligibilityUseCase
    /**
     * Feeds the match teaser mapper for the header and the posts feed mapper.
     */
    val resourceManager: ResourceManager
    /**
     * Assigned directly to the main fragment as its inAppRateUsUIController.
     */
    val reviewFlowLauncher: ReviewFlowLauncher
    /**
     * Used by every screen's factory except the header's.
     */
    val screensCounter: ScreensCounter
    val temporaryBanUserInteractor: TemporaryBanUserInteractor
}
