/*
 * Builds DiscussionViewModel instances for ViewModelProvider. The thread id comes from the
 * default-arguments Bundle in the creation extras, and every other dependency comes from this
 * class's constructor. All but one dependency arrive as Providers whose get() is called only
 * inside create, so they are not resolved until a view model is requested. voteInteractor is held
 * as a plain instance instead.
 */
package com.valvorix.feature.feature_profile.presentation.screen.discussion.view_model

import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.example.feature_comments_api.domain.interactor.action.DeleteCommentInteractor
import com.example.feature_comments_api.domain.interactor.action.EditCommentInteractor
import com.example.feature_comments_api.domain.interactor.action.SendCommentInteractor
import com.example.feature_complaints_core.domain.interactor.ComplaintsInteractor
import com.valvorix.common.common_bl.admin.domain.AddReactionsToContentInteractor
import com.valvorix.common.common_bl.admin.domain.DeleteUserCommentInteractor
import com.valvorix.common.common_bl.admin.domain.PermanentlyBanUserInteractor
import com.valvorix.common.common_bl.admin.domain.TemporaryBanUserInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import com.valvorix.feature.feature_profile.domain.interactor.analytics.AnalyticsInteractor
import com.valvorix.feature.feature_profile.domain.interactor.analytics.ProfileAnalyticsTracker
import com.valvorix.feature.feature_profile.domain.interactor.discussions.GetCommentsInteractor
import com.valvorix.feature.feature_profile.domain.interactor.discussions.LoadDiscussionInteractor
import com.valvorix.feature.feature_profile.domain.interactor.discussions.LoadDiscussionPageInteractor
import com.valvorix.feature.feature_profile.presentation.screen.discussion.state.DiscussionStateReducer
import com.valvorix.features.feature_vote_core.domain.interactor.VoteInteractor
import javax.inject.Provider

/**
 * Holds no state beyond its injected dependencies. Because voteInteractor is not wrapped in a
 * Provider, that same object goes to every view model this factory creates. The other dependencies
 * follow whatever scope their Provider bindings give them.
 */
class DiscussionViewModelFactory(
    private val getDiscussionMainInfoInteractor: Provider<LoadDiscussionInteractor>,
    private val getDiscussionCommentsInteractor: Provider<GetCommentsInteractor>,
    private val sendLastCommentReadInteractor: Provider<LoadDiscussionPageInteractor>,
    private val voteInteractor: VoteInteractor,
    private val complaintsInteractor: Provider<ComplaintsInteractor>,
    private val sendCommentInteractor: Provider<SendCommentInteractor>,
    private val discussionStateReducer: Provider<DiscussionStateReducer>,
    private val analyticsInteractor: Provider<ProfileAnalyticsTracker>,
    private val userThreadAnalyticsInteractor: Provider<AnalyticsInteractor>,
    private val deleteCommentInteractor: Provider<DeleteCommentInteractor>,
    private val editCommentInteractor: Provider<EditCommentInteractor>,
    private val userDataLocalSource: Provider<UserDataLocalSource>,
    private val appNavigator: Provider<NavigationRouter>,
    private val eventMediator: Provider<EventMediator>,
    private val addReactionsToContentInteractor: Provider<AddReactionsToContentInteractor>,
    private val permanentlyBanUserInteractor: Provider<PermanentlyBanUserInteractor>,
    private val temporaryBanUserInteractor: Provider<TemporaryBanUserInteractor>,
    private val getCurrentUserInfoInteractor: Provider<GetCurrentUserInfoInteractor>,
    private val deleteUserCommentInteractor: Provider<DeleteUserCommentInteractor>,
) : ViewModelProvider.Factory {

    /**
     * The compiler cannot check the cast of the constructed view model to T. The require check
     * below restricts T to DiscussionViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Any other requested class fails here with IllegalArgumentException, so this factory can
        // only serve DiscussionViewModel.
        require(modelClass == DiscussionViewModel::class.java)
        // The default-arguments Bundle may be absent from the extras, which is why the next line
        // uses a safe call.
        val args = extras[DEFAULT_ARGS_KEY]
        // If the Bundle or its "thread_id" entry is missing, the view model gets an empty string
        // as threadId rather than failing.
        val threadId = args?.getString("thread_id")
            ?: ""
        // Arguments are positional, so their order has to follow DiscussionViewModel's parameter
        // list. That order differs from this class's field order: discussionStateReducer comes
        // before sendCommentInteractor.
        return DiscussionViewModel(
            threadId,
            getDiscussionMainInfoInteractor.get(),
            getDiscussionCommentsInteractor.get(),
            sendLastCommentReadInteractor.get(),
            voteInteractor,
            complaintsInteractor.get(),
            discussionStateReducer.get(),
            sendCommentInteractor.get(),
            analyticsInteractor.get(),
            userThreadAnalyticsInteractor.get(),
            deleteCommentInteractor.get(),
            editCommentInteractor.get(),
            userDataLocalSource.get(),
            appNavigator.get(),
            eventMediator.get(),
            addReactionsToContentInteractor.get(),
            permanentlyBanUserInteractor.get(),
            temporaryBanUserInteractor.get(),
            getCurrentUserInfoInteractor.get(),
            deleteUserCommentInteractor.get(),
        ) as T
    }
}
