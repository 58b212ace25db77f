/*
 * Builds ProfilePostsViewModel instances for ViewModelProvider, which calls create with the
 * requested class and its CreationExtras. The constructor only stores javax.inject Providers, one
 * per dependency, and no Provider is read until create runs. create reads the profile user id from
 * the default-arguments Bundle in the extras and passes it, together with the resolved
 * dependencies, to the view model's constructor. Any other requested class is rejected with an
 * exception.
 */
package com.valvorix.feature.feature_profile.presentation.screen.profile.posts.view_model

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
import com.valvorix.common.common_utils.screens_counter.ScreensCounter
import com.valvorix.common.common_utils.ui.comment_count_notificator.CommentCountNotificator
import com.valvorix.core.core_ads.domain.AdsManager
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import com.valvorix.feature.feature_profile.domain.interactor.analytics.ProfileAnalyticsTracker
import com.valvorix.feature.feature_profile.domain.interactor.user.GetUserByIdInteractor
import com.valvorix.feature.feature_profile.domain.interactor.user.GetUserPageInteractor
import com.valvorix.feature.feature_profile.domain.interactor.user.GetUserPostsByStatusInteractor
import com.valvorix.feature.feature_profile.domain.interactor.user.GetUserPostsInteractor
import com.valvorix.feature.feature_profile.presentation.screen.profile.posts.state.PostsStateReducer
import com.valvorix.features.feature_vote_core.domain.interactor.VoteInteractor
import com.example.feature_complaints_core.domain.interactor.ComplaintsInteractor
import javax.inject.Provider

/**
 * Each constructor parameter is forwarded to the ProfilePostsViewModel argument of matching name,
 * except three. adsInteractor becomes adsManager, commentAddedNotificationInteractor becomes
 * commentsCountNotificationInteractor and appNavigator becomes navigator. Because these are
 * Providers, none of them is resolved when the factory is built, only when create calls get.
 */
internal class ProfilePostsViewModelFactory(
    private val getUserPostsInteractor: Provider<GetUserPostsInteractor>,
    private val getUserPostsDraftsInteractor: Provider<GetUserPageInteractor>,
    private val getCurrentUserHasPostsInteractor: Provider<GetUserPostsByStatusInteractor>,
    private val stateReducer: Provider<PostsStateReducer>,
    private val analyticsInteractor: Provider<ProfileAnalyticsTracker>,
    private val commentAddedNotificationInteractor: Provider<CommentCountNotificator>,
    private val userDataLocalSource: Provider<UserDataLocalSource>,
    private val complaintsInteractor: Provider<ComplaintsInteractor>,
    private val voteInteractor: Provider<VoteInteractor>,
    private val dispatcherProvider: Provider<CoroutineDispatchers>,
    private val adsInteractor: Provider<AdsManager>,
    private val appNavigator: Provider<NavigationRouter>,
    private val screensCounter: Provider<ScreensCounter>,
    private val deleteUserOwnPostInteractor: Provider<GetUserByIdInteractor>,
    private val addReactionsToContentInteractor: Provider<AddReactionsToContentInteractor>,
    private val permanentlyBanUserInteractor: Provider<PermanentlyBanUserInteractor>,
    private val temporaryBanUserInteractor: Provider<TemporaryBanUserInteractor>,
    private val deleteUserPostInteractor: Provider<DeleteUserPostInteractor>,
    private val eventMediator: Provider<EventMediator>,
    private val getCurrentUserInfoInteractor: Provider<GetCurrentUserInfoInteractor>,
    private val authorizedStatusInteractor: Provider<AuthNotificationController>,
) : ViewModelProvider.Factory {
    // Suppressed because the ProfilePostsViewModel built below is returned through an unchecked
    // cast to T.
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: CreationExtras,
    ): T {
        // The match compares Class objects for equality, so only the exact ProfilePostsViewModel
        // class is accepted. A subclass or any other ViewModel falls to the else branch and throws
        // IllegalArgumentException.
        return when (modelClass) {
            ProfilePostsViewModel::class.java -> {
                // DEFAULT_ARGS_KEY looks up the default-arguments Bundle that the
                // ViewModelStoreOwner places in the extras. The lookup yields null when the owner
                // supplied no Bundle.
                val bundle = extras[DEFAULT_ARGS_KEY]
                // A null Bundle or a missing "arg_profile_user_id" entry both fall back to an
                // empty string, so creation never fails for lack of a user id. This key must match
                // the one the screen uses when it writes its arguments.
                val userId = bundle?.getString("arg_profile_user_id") ?: ""
                // Every Provider.get() call happens here, once per create call, so the
                // dependencies are resolved only when a view model is actually built. The cast to
                // T holds because this branch runs only when modelClass equals
                // ProfilePostsViewModel::class.java.
                ProfilePostsViewModel(
                    userId = userId,
                    stateReducer = stateReducer.get(),
                    analyticsInteractor = analyticsInteractor.get(),
                    getUserPostsInteractor = getUserPostsInteractor.get(),
                    getUserPostsDraftsInteractor = getUserPostsDraftsInteractor.get(),
                    getCurrentUserHasPostsInteractor = getCurrentUserHasPostsInteractor.get(),
                    userDataLocalSource = userDataLocalSource.get(),
                    complaintsInteractor = complaintsInteractor.get(),
                    voteInteractor = voteInteractor.get(),
                    adsManager = adsInteractor.get(),
                    commentsCountNotificationInteractor = commentAddedNotificationInteractor.get(),
                    dispatcherProvider = dispatcherProvider.get(),
                    navigator = appNavigator.get(),
                    screensCounter = screensCounter.get(),
                    deleteUserOwnPostInteractor = deleteUserOwnPostInteractor.get(),
                    addReactionsToContentInteractor = addReactionsToContentInteractor.get(),
                    permanentlyBanUserInteractor = permanentlyBanUserInteractor.get(),
                    temporaryBanUserInteractor = temporaryBanUserInteractor.get(),
                    deleteUserPostInteractor = deleteUserPostInteractor.get(),
                    eventMediator = eventMediator.get(),
                    getCurrentUserInfoInteractor = getCurrentUserInfoInteractor.get(),
                    authorizedStatusInteractor = authorizedStatusInteractor.get(),
                ) as T
            }

            else -> throw IllegalArgumentException("Failed requirement.")
        }
    }
}
