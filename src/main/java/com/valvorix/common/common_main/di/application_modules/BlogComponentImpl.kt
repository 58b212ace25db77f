/*
 * Adapts ten constructor arguments to the blog feature's dependency interface through properties
 * that have getters and no backing fields. Each read therefore calls into the source component
 * again, and whether that yields the same object or a new one is up to that component. The
 * declared property types must match the interface, so a source whose return type changes
 * incompatibly fails to compile at the line that reads it.
 */
package com.valvorix.common.common_main.di.application_modules

import com.example.feature_complaints_core.di.ComplaintsComponent
import com.example.feature_complaints_core.domain.interactor.ComplaintsInteractor
import com.valvorix.common.common_bl.admin.di.AdminComponent
import com.valvorix.common.common_bl.admin.domain.AddReactionsToContentInteractor
import com.valvorix.common.common_bl.admin.domain.DeleteUserPostInteractor
import com.valvorix.common.common_bl.admin.domain.PermanentlyBanUserInteractor
import com.valvorix.common.common_bl.admin.domain.TemporaryBanUserInteractor
import com.valvorix.common.common_bl.user.di.UserComponent
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_utils.auth.notification.AuthNotificationController
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.di.AppComponent
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.ui.comment_count_notificator.CommentCountNotificator
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi
import com.valvorix.core.core_ads.di.AdsComponent
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.di.NetworkComponent
import com.valvorix.core.core_network.source.PushTokenSource
import com.valvorix.core.core_network.source.UserPostsSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import com.valvorix.core.core_settings.di.SettingsComponent
import com.valvorix.features.feature_blog.di.BlogDependencies
import com.valvorix.features.feature_vote_core.di.VoteCoreComponent
import com.valvorix.features.feature_vote_core.domain.interactor.VoteInteractor

/**
 * Hands the blog screen what it takes from the app's components; it only forwards. The blog
 * info comes from the network's PushTokenSource (the blogs source) and the posts from its
 * UserPostsSource (the posts feed source).
 */
class BlogComponentImpl internal constructor(
    private val commonUtilsApi: AppComponent,
    private val analyticsCoreApi: AnalyticsApi,
    private val appNavigator: NavigationRouter,
    private val networkCoreApi: NetworkComponent,
    private val settingsCoreApi: SettingsComponent,
    private val adsCoreApi: AdsComponent,
    private val voteCoreApi: VoteCoreComponent,
    private val complaintsCoreApi: ComplaintsComponent,
    private val adminApi: AdminComponent,
    private val userApi: UserComponent,
) : BlogDependencies {
    override val blogInfoSource: PushTokenSource get() = networkCoreApi.providePushTokenSource()
    /**
     * Like blogInfoSource above, this calls networkCoreApi on every read.
     */
    override val userPostsSource: UserPostsSource get() = networkCoreApi.provideUserPostsSource()
    override val settingsLocalSource: SettingsLocalSource get() = settingsCoreApi.mainSettings
    /**
     * Both local sources come from the one settings component: app-wide settings from mainSettings
     * and user data from userSettings.
     */
    override val userDataLocalSource: UserDataLocalSource get() = settingsCoreApi.userSettings
    /**
     * getAnalyticsTracker() is a function call on each read, so the analytics component decides
     * how long the tracker lives.
     */
    override val analyticsTracker: AnalyticsTracker get() = analyticsCoreApi.getAnalyticsTracker()
    override val navigationRouter: NavigationRouter get() = appNavigator
    /**
     * Voting and complaints each come from their own core component, voteCoreApi and
     * complaintsCoreApi.
     */
    override val voteInteractor: VoteInteractor get() = voteCoreApi.voteInteractor
    override val complaintsInteractor: ComplaintsInteractor get() = complaintsCoreApi.interactor
    /**
     * The next four properties all read commonUtilsApi: auth prompts, comment counts, dispatchers
     * and the event mediator.
     */
    override val authNotificationController: AuthNotificationController get() = commonUtilsApi.authNotification
    override val commentCountNotificator: CommentCountNotificator get() = commonUtilsApi.commentCountNotificator
    override val coroutineDispatchers: CoroutineDispatchers get() = commonUtilsApi.dispatchers
    override val eventMediator: EventMediator get() = commonUtilsApi.eventMediator
    /**
     * The four moderation properties call functions on adminApi, so each read runs that
     * component's method once more.
     */
    override val addReactionsToContentInteractor: AddReactionsToContentInteractor
        get() = adminApi.addReactionsToContentInteractor()
    override val permanentlyBanUserInteractor: PermanentlyBanUserInteractor
        get() = adminApi.permanentlyBanUserInteractor()
    override val temporaryBanUserInteractor: TemporaryBanUserInteractor get() = adminApi.temporaryBanUserInteractor()
    override val deleteUserPostInteractor: DeleteUserPostInteractor get() = adminApi.deleteUserPostInteractor()
    /**
     * The current-user interactor is a property of userApi, not a function, unlike the admin
     * members above.
     */
    override val getCurrentUserInfoInteractor: GetCurrentUserInfoInteractor get() = userApi.getCurrentUserInfoInteractor
    /**
     * The ads delegate factory is whatever adsCoreApi.adsPresenter() returns on each read.
     */
    override val adsDelegateFactory: AdsDelegateFactory get() = adsCoreApi.adsPresenter()
}
