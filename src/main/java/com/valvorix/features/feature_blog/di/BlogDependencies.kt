/*
 * Declares every object the blog feature takes from outside the module. MatchesScreenComponent
 * reads these properties only inside its provider lambdas. Each one is therefore read when a
 * provider first runs, not when the component is constructed. Most of them go to
 * BlogViewModelFactory unchanged, each wrapped in its own Provider.
 */
package com.valvorix.features.feature_blog.di

import com.example.feature_complaints_core.domain.interactor.ComplaintsInteractor
import com.valvorix.common.common_bl.admin.domain.AddReactionsToContentInteractor
import com.valvorix.common.common_bl.admin.domain.DeleteUserPostInteractor
import com.valvorix.common.common_bl.admin.domain.PermanentlyBanUserInteractor
import com.valvorix.common.common_bl.admin.domain.TemporaryBanUserInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_utils.auth.notification.AuthNotificationController
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.ui.comment_count_notificator.CommentCountNotificator
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.source.PushTokenSource
import com.valvorix.core.core_network.source.UserPostsSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import com.valvorix.features.feature_vote_core.domain.interactor.VoteInteractor
import com.valvorix.module_injector.ModuleInjector

/**
 * What the host (common_main's BlogComponentImpl, registered under this class in the app's
 * dependency map) hands to the blog screen.
 */
interface BlogDependencies : ModuleInjector {
    /**
     * Passed as the first constructor argument of BlogRepositoryImpl, ahead of userPostsSource;
     * together they back the repository's blog info and post loading.
     */
    val blogInfoSource: PushTokenSource
    val userPostsSource: UserPostsSource
    /**
     * Becomes BlogInteractorImpl's mainSettings, whose getLocaleCode() is sent as the filter of
     * every post page request.
     */
    val settingsLocalSource: SettingsLocalSource
    /**
     * Becomes BlogInteractorImpl's userSettings; getUserId() is read again for each page, so a
     * user change takes effect on the next load.
     */
    val userDataLocalSource: UserDataLocalSource
    /**
     * Not handed out directly; it is wrapped in a new BlogAnalyticsInteractorImpl each time the
     * analytics provider runs.
     */
    val analyticsTracker: AnalyticsTracker
    val navigationRouter: NavigationRouter
    val voteInteractor: VoteInteractor
    val complaintsInteractor: ComplaintsInteractor
    val authNotificationController: AuthNotificationController
    val commentCountNotificator: CommentCountNotificator
    val coroutineDispatchers: CoroutineDispatchers
    val eventMediator: EventMediator
    val addReactionsToContentInteractor: AddReactionsToContentInteractor
    val permanentlyBanUserInteractor: PermanentlyBanUserInteractor
    val temporaryBanUserInteractor: TemporaryBanUserInteractor
    val deleteUserPostInteractor: DeleteUserPostInteractor
    val getCurrentUserInfoInteractor: GetCurrentUserInfoInteractor
    /**
     * Injected into BlogFragment lazily, so it is first read when the fragment first asks for its
     * ads delegates.
     */
    val adsDelegateFactory: AdsDelegateFactory
}
