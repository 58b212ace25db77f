/*
 * Creates BlogViewModel for the lifecycle ViewModelProvider. It reads the screen's string
 * arguments from the default-args Bundle in CreationExtras and resolves every dependency from its
 * Provider at the moment of creation. Each Provider.get() is called once per create call, so the
 * ViewModel gets whatever instance the provider returns then, not one stored by the factory. Only
 * BlogViewModel is supported. A missing bundle or a missing key gives an empty string for that
 * argument.
 */
package com.valvorix.features.feature_blog.presentation.screen.blog.view_model

import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valvorix.common.common_bl.admin.domain.AddReactionsToContentInteractor
import com.valvorix.common.common_bl.admin.domain.DeleteUserPostInteractor
import com.valvorix.common.common_bl.admin.domain.PermanentlyBanUserInteractor
import com.valvorix.common.common_bl.admin.domain.TemporaryBanUserInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_utils.auth.notification.AuthNotificationController
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.ui.comment_count_notificator.CommentCountNotificator
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.feature_blog.domain.interactor.analytics.BlogAnalyticsInteractor
import com.valvorix.features.feature_blog.domain.interactor.blogs.BlogInteractor
import com.valvorix.features.feature_blog.presentation.screen.blog.state.BlogScreenStateReducer
import com.valvorix.features.feature_vote_core.domain.interactor.VoteInteractor
import com.example.feature_complaints_core.domain.interactor.ComplaintsInteractor
import javax.inject.Provider

/**
 * The factory holds Providers rather than instances, so nothing is resolved until create runs. The
 * authorizedStatusInteractor provider feeds the ViewModel's authNotificationController parameter.
 */
internal class BlogViewModelFactory(
    private val blogInteractor: Provider<BlogInteractor>,
    private val stateReducer: Provider<BlogScreenStateReducer>,
    private val voteInteractor: Provider<VoteInteractor>,
    private val complaintsInteractor: Provider<ComplaintsInteractor>,
    private val analyticsInteractor: Provider<BlogAnalyticsInteractor>,
    private val appNavigator: Provider<NavigationRouter>,
    private val authorizedStatusInteractor: Provider<AuthNotificationController>,
    private val commentAddedNotificationInteractor: Provider<CommentCountNotificator>,
    private val dispatcherProvider: Provider<CoroutineDispatchers>,
    private val addReactionsToContentInteractor: Provider<AddReactionsToContentInteractor>,
    private val permanentlyBanUserInteractor: Provider<PermanentlyBanUserInteractor>,
    private val temporaryBanUserInteractor: Provider<TemporaryBanUserInteractor>,
    private val deleteUserPostInteractor: Provider<DeleteUserPostInteractor>,
    private val eventMediator: Provider<EventMediator>,
    private val getCurrentUserInfoInteractor: Provider<GetCurrentUserInfoInteractor>
) : ViewModelProvider.Factory {

    /**
     * This is the CreationExtras overload of ViewModelProvider.Factory.create, which is how the
     * factory reaches the owner's default arguments.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // The comparison is exact class equality, so any other class, including a subclass, throws
        // IllegalArgumentException. That keeps the unchecked cast to T at the end from producing a
        // mismatched type.
        require(modelClass == BlogViewModel::class.java)
        // The value is the owner's arguments Bundle when the owner supplies one, and null
        // otherwise. A null bundle makes all six string arguments below fall back to empty
        // strings.
        val bundle = extras[DEFAULT_ARGS_KEY]
        // Each key is read on its own. For example, a bundle with only arg_blog_id gives that
        // blogId and empty userId, blogLogo, blogName, blogFounder and blogDescription. The
        // arg_blog_founder_name and arg_blog_desc keys map to the blogFounder and blogDescription
        // parameters.
        return BlogViewModel(
            userId = bundle?.getString("arg_user_id") ?: "",
            blogId = bundle?.getString("arg_blog_id") ?: "",
            blogLogo = bundle?.getString("arg_blog_logo") ?: "",
            blogName = bundle?.getString("arg_blog_name") ?: "",
            blogFounder = bundle?.getString("arg_blog_founder_name") ?: "",
            blogDescription = bundle?.getString("arg_blog_desc") ?: "",
            analyticsInteractor = analyticsInteractor.get(),
            blogInteractor = blogInteractor.get(),
            voteInteractor = voteInteractor.get(),
            complaintsInteractor = complaintsInteractor.get(),
            stateReducer = stateReducer.get(),
            authNotificationController = authorizedStatusInteractor.get(),
            commentAddedNotificationInteractor = commentAddedNotificationInteractor.get(),
            dispatcherProvider = dispatcherProvider.get(),
            appNavigator = appNavigator.get(),
            addReactionsToContentInteractor = addReactionsToContentInteractor.get(),
            permanentlyBanUserInteractor = permanentlyBanUserInteractor.get(),
            temporaryBanUserInteractor = temporaryBanUserInteractor.get(),
            deleteUserPostInteractor = deleteUserPostInteractor.get(),
            eventMediator = eventMediator.get(),
            getCurrentUserInfoInteractor = getCurrentUserInfoInteractor.get()
        ) as T
    }
}
