/*
 * Supplies FeedPostDeps for the posts feed by forwarding each property to a member of one of the
 * fourteen objects passed to the internal constructor, so only this Kotlin module can build it.
 * Each property is a getter with no backing field, so every read goes back to the component or
 * calls its function again, and nothing is cached here. The properties are sorted by name rather
 * than by source. As a result, the admin moderation interactors, the network sources and the
 * settings stores are spread through the list. There is no shared mutable state and no required
 * order of reads.
 */
package com.valvorix.common.common_main.di.application_modules

import com.example.feature_complaints_core.di.ComplaintsComponent
import com.valvorix.common.common_bl.admin.di.AdminComponent
import com.valvorix.common.common_bl.ads.di.AdsBlApi
import com.valvorix.common.common_bl.discussions.di.DiscussionsBlComponent
import com.valvorix.common.common_bl.subscriptions.di.SubscriptionsApi
import com.valvorix.common.common_bl.user.di.UserComponent
import com.valvorix.common.common_utils.di.AppComponent
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi
import com.valvorix.core.core_ads.di.AdsComponent
import com.valvorix.core.core_auth.di.AuthDependencies
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.di.NetworkComponent
import com.valvorix.core.core_settings.di.SettingsComponent
import com.valvorix.features.feature_vote_core.di.VoteCoreComponent
import com.valvorix.features.feed.feature_feed_post.di.FeedPostDeps

/**
 * What the posts feed takes from the app's components; it only forwards, reading the component on
 * each access.
 */
class FeedPostComponentImpl internal constructor(
    private val analyticsCoreApi: AnalyticsApi,
    private val adsCoreApi: AdsComponent,
    private val commonUtilsApi: AppComponent,
    private val complaintsCoreApi: ComplaintsComponent,
    private val networkCoreApi: NetworkComponent,
    private val settingsCoreApi: SettingsComponent,
    private val appNavigator: NavigationRouter,
    private val discussionsApi: DiscussionsBlComponent,
    private val voteCoreApi: VoteCoreComponent,
    private val adminApi: AdminComponent,
    private val userApi: UserComponent,
    private val authCoreApi: AuthDependencies,
    private val subscriptionsApi: SubscriptionsApi,
    private val adsApi: AdsBlApi,
) : FeedPostDeps {
    /**
     * The four admin interactors (reactions, delete post, permanent ban and temporary ban) are
     * each produced by calling a function on AdminComponent, and that call runs again on every
     * read of the property.
     */
    override val addReactionsToContentInteractor get() = adminApi.addReactionsToContentInteractor()
    override val adsDelegateFactory get() = adsCoreApi.adsPresenter()
    override val adsRepository get() = adsCoreApi.adsConfig()
    override val analyticsTracker get() = analyticsCoreApi.getAnalyticsTracker()
    /**
     * The auth notification controller comes from AppComponent's authNotification member.
     */
    override val authNotificationController get() = commonUtilsApi.authNotification
    override val checkShouldShowTopBarSubscriptionButtonInteractor get() =
        subscriptionsApi.checkShouldShowTopBarSubscriptionButtonInteractor
    override val commentCountNotificator get() = commonUtilsApi.commentCountNotificator
    override val complaintsInteractor get() = complaintsCoreApi.interactor
    /**
     * Two dispatcher values come from AppComponent: coroutineDispatchers reads its dispatchers
     * member and mainDispatchers reads its mainDispatchers member, two different properties there.
     */
    override val coroutineDispatchers get() = commonUtilsApi.dispatchers
    override val deleteUserPostInteractor get() = adminApi.deleteUserPostInteractor()
    override val eventMediator get() = commonUtilsApi.eventMediator
    override val getCurrentUserInfoInteractor get() = userApi.getCurrentUserInfoInteractor
    override val getHeaderBannerAdInteractor get() = adsApi.getHeaderBannerAdInteractor
    override val getUnreadDiscussionsCountInteractor get() = discussionsApi.getUnreadDiscussionsCountInteractor
    override val mainDispatchers get() = commonUtilsApi.mainDispatchers
    override val navigationRouter get() = appNavigator
    override val permanentlyBanUserInteractor get() = adminApi.permanentlyBanUserInteractor()
    override val resourceManager get() = commonUtilsApi.resourceManager
    override val savedSportsLocalSource get() = settingsCoreApi.getSavedSports()
    override val screensCounter get() = commonUtilsApi.screensCounter
    /**
     * Both network sources here, the session source and the user posts source further down, come
     * from provide calls on NetworkComponent, made once per read.
     */
    override val sessionSource get() = networkCoreApi.provideSessionSource()
    /**
     * SettingsComponent backs three stores in this binding: main settings, saved sports and user
     * settings, each read through its own getter function.
     */
    override val settingsLocalSource get() = settingsCoreApi.getMainSettings()
    override val temporaryBanUserInteractor get() = adminApi.temporaryBanUserInteractor()
    override val userDataLocalSource get() = settingsCoreApi.getUserSettings()
    override val userPostsSource get() = networkCoreApi.provideUserPostsSource()
    /**
     * The vote interactor is fetched by calling getVoteInteractor() on the vote core component
     * every time this property is read.
     */
    override val voteInteractor get() = voteCoreApi.getVoteInteractor()
}
