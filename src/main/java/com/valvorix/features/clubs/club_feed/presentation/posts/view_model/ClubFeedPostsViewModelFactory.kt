/*
 * Builds ClubFeedPostsViewModel for the androidx lifecycle ViewModelProvider from dependencies
 * held as javax.inject Providers. Every Provider's get() is called inside create, so dependencies
 * are resolved when the view model is built rather than when the factory is built. The club tag id
 * comes from the default arguments bundle in CreationExtras and is passed along with the resolved
 * dependencies as named constructor arguments.
 */
package com.valvorix.features.clubs.club_feed.presentation.posts.view_model

import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.example.feature_complaints_core.domain.interactor.ComplaintsInteractor
import com.valvorix.common.common_bl.admin.domain.AddReactionsToContentInteractor
import com.valvorix.common.common_bl.admin.domain.DeleteUserPostInteractor
import com.valvorix.common.common_bl.admin.domain.PermanentlyBanUserInteractor
import com.valvorix.common.common_bl.admin.domain.TemporaryBanUserInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.posts.domain.GetTagPopularPostsInteractor
import com.valvorix.common.common_bl.posts.domain.GetTagPostsInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_utils.auth.notification.AuthNotificationController
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.screens_counter.ScreensCounter
import com.valvorix.core.core_ads.domain.AdsManager
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.clubs.club_feed.domain.interactor.ClubFeedInteractor
import com.valvorix.features.clubs.club_feed.presentation.posts.state.ClubFeedPostsReducer
import javax.inject.Provider

/**
 * Фабрика для создания [ClubFeedPostsViewModel].
 */
internal class ClubFeedPostsViewModelFactory(
    private val stateReducer: Provider<ClubFeedPostsReducer>,
    private val getTagPostsInteractor: Provider<GetTagPostsInteractor>,
    private val getTagPopularPostsInteractor: Provider<GetTagPopularPostsInteractor>,
    private val appNavigator: Provider<NavigationRouter>,
    private val analyticsTracker: Provider<ClubFeedInteractor>,
    private val complaintsInteractor: Provider<ComplaintsInteractor>,
    private val adsManager: Provider<AdsManager>,
    private val screensCounter: Provider<ScreensCounter>,
    private val eventMediator: Provider<EventMediator>,
    private val getHeaderBannerAdInteractor: Provider<GetHeaderBannerAdInteractor>,
    private val addReactionsToContentInteractor: Provider<AddReactionsToContentInteractor>,
    private val permanentlyBanUserInteractor: Provider<PermanentlyBanUserInteractor>,
    private val temporaryBanUserInteractor: Provider<TemporaryBanUserInteractor>,
    private val deleteUserPostInteractor: Provider<DeleteUserPostInteractor>,
    private val getCurrentUserInfoInteractor: Provider<GetCurrentUserInfoInteractor>,
    private val authorizedStatusInteractor: Provider<AuthNotificationController>
) : ViewModelProvider.Factory {
    /**
     * ViewModelProvider calls this overload with CreationExtras, which is how the navigation
     * arguments reach the factory without a SavedStateHandle.
     */
    override fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: CreationExtras
    ): T {
        // Any other requested class fails with IllegalArgumentException, so this factory serves
        // only ClubFeedPostsViewModel and the cast below matches T.
        require(modelClass == ClubFeedPostsViewModel::class.java)
        // Reads "arg_tag_id" from the DEFAULT_ARGS_KEY bundle; if there is no bundle, or the key
        // is absent, both null steps fall through to orEmpty and tagId becomes an empty string
        // instead of failing.
        val tagId = extras[DEFAULT_ARGS_KEY]?.getString("arg_tag_id").orEmpty()
        // The unchecked cast is suppressed because the require check above already pins
        // modelClass, and so T, to ClubFeedPostsViewModel.
        @Suppress("UNCHECKED_CAST")
        return ClubFeedPostsViewModel(
            tagId = tagId,
            stateReducer = stateReducer.get(),
            navigator = appNavigator.get(),
            getTagPostsInteractor = getTagPostsInteractor.get(),
            getTagPopularPostsInteractor = getTagPopularPostsInteractor.get(),
            analyticsTracker = analyticsTracker.get(),
            complaintsInteractor = complaintsInteractor.get(),
            adsManager = adsManager.get(),
            screensCounter = screensCounter.get(),
            eventMediator = eventMediator.get(),
            getHeaderBannerAdInteractor = getHeaderBannerAdInteractor.get(),
            addReactionsToContentInteractor = addReactionsToContentInteractor.get(),
            permanentlyBanUserInteractor = permanentlyBanUserInteractor.get(),
            temporaryBanUserInteractor = temporaryBanUserInteractor.get(),
            deleteUserPostInteractor = deleteUserPostInteractor.get(),
            getCurrentUserInfoInteractor = getCurrentUserInfoInteractor.get(),
            authorizedStatusInteractor = authorizedStatusInteractor.get()
        ) as T
    }
}
