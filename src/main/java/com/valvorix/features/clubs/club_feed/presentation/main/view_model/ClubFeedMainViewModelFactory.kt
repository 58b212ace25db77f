/*
 * Builds ClubFeedMainViewModel for the androidx ViewModelProvider. It takes one instance from each
 * injected Provider and reads the tag id from the default arguments bundle in the creation extras.
 * Dependencies are held as Providers, so nothing is resolved until create runs, and each call to
 * create asks every Provider again. The factory serves only this one view model class, and a
 * request for any other type fails before any dependency is fetched.
 */
package com.valvorix.features.clubs.club_feed.presentation.main.view_model

import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.example.feature_complaints_core.domain.interactor.ComplaintsInteractor
import com.valvorix.common.common_bl.admin.domain.AddReactionsToContentInteractor
import com.valvorix.common.common_bl.admin.domain.DeleteUserPostInteractor
import com.valvorix.common.common_bl.admin.domain.PermanentlyBanUserInteractor
import com.valvorix.common.common_bl.admin.domain.TemporaryBanUserInteractor
import com.valvorix.common.common_bl.ads.domain.GetBookmakersWidgetAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.main_feed.domain.GetTagMainFeedInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_utils.auth.notification.AuthNotificationController
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.screens_counter.ScreensCounter
import com.valvorix.core.core_ads.domain.AdsManager
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.clubs.club_feed.domain.interactor.ClubFeedInteractor
import com.valvorix.features.clubs.club_feed.presentation.main.state.ClubFeedMainStateReducer
import com.valvorix.features.feature_rate_us.domain.RateUsAnalyticsTracker
import com.valvorix.features.feature_rate_us.domain.RateUsCounterUseCase
import com.valvorix.features.feature_rate_us.domain.RateUsDismissUseCase
import com.valvorix.features.feature_rate_us.domain.RateUsEligibilityUseCase
import javax.inject.Provider

/**
 * Each parameter maps to a ClubFeedMainViewModel constructor argument of the same name, except
 * appNavigator, which is passed as navigator. A new view model dependency must be added both here
 * and in the create call below.
 */
class ClubFeedMainViewModelFactory(
    private val stateReducer: Provider<ClubFeedMainStateReducer>,
    private val getTagMainFeedInteractor: Provider<GetTagMainFeedInteractor>,
    private val analyticsTracker: Provider<ClubFeedInteractor>,
    private val complaintsInteractor: Provider<ComplaintsInteractor>,
    private val getHeaderBannerAdInteractor: Provider<GetHeaderBannerAdInteractor>,
    private val getBookmakersWidgetAdInteractor: Provider<GetBookmakersWidgetAdInteractor>,
    private val appNavigator: Provider<NavigationRouter>,
    private val eventMediator: Provider<EventMediator>,
    private val adsManager: Provider<AdsManager>,
    private val screensCounter: Provider<ScreensCounter>,
    private val checkShouldRateUsBannerShowInteractor: Provider<RateUsEligibilityUseCase>,
    private val setRateUsReuestedInteractor: Provider<RateUsDismissUseCase>,
    private val setRateUsBannerClosedInteractor: Provider<RateUsCounterUseCase>,
    private val rateUsAnalyticsTracker: Provider<RateUsAnalyticsTracker>,
    private val addReactionsToContentInteractor: Provider<AddReactionsToContentInteractor>,
    private val permanentlyBanUserInteractor: Provider<PermanentlyBanUserInteractor>,
    private val temporaryBanUserInteractor: Provider<TemporaryBanUserInteractor>,
    private val deleteUserPostInteractor: Provider<DeleteUserPostInteractor>,
    private val getCurrentUserInfoInteractor: Provider<GetCurrentUserInfoInteractor>,
    private val authorizedStatusInteractor: Provider<AuthNotificationController>,
) : ViewModelProvider.Factory {

    // The modelClass only guards the type, while the extras supply the screen arguments that the
    // tag id is read from.
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // require throws IllegalArgumentException for any class other than ClubFeedMainViewModel,
        // and that check is what makes the unchecked cast at the end valid.
        require(modelClass == ClubFeedMainViewModel::class.java)

        // If the extras hold no default-args bundle, or the bundle has no arg_tag_id string, the
        // chain yields null and tagId becomes an empty string. For example, a bundle with
        // arg_tag_id set to the string "42" gives tagId "42".
        val tagId = extras[DEFAULT_ARGS_KEY]?.getString("arg_tag_id") ?: ""
        // The suppression covers the cast of ClubFeedMainViewModel to T, which cannot fail at
        // runtime because the require above has already pinned T to that class. Arguments are
        // evaluated in order, so a Provider whose get throws stops creation at that point.
        @Suppress("UNCHECKED_CAST")
        return ClubFeedMainViewModel(
            tagId = tagId,
            stateReducer = stateReducer.get(),
            navigator = appNavigator.get(),
            getTagMainFeedInteractor = getTagMainFeedInteractor.get(),
            analyticsTracker = analyticsTracker.get(),
            complaintsInteractor = complaintsInteractor.get(),
            getHeaderBannerAdInteractor = getHeaderBannerAdInteractor.get(),
            getBookmakersWidgetAdInteractor = getBookmakersWidgetAdInteractor.get(),
            adsManager = adsManager.get(),
            eventMediator = eventMediator.get(),
            screensCounter = screensCounter.get(),
            checkShouldRateUsBannerShowInteractor = checkShouldRateUsBannerShowInteractor.get(),
            setRateUsBannerClosedInteractor = setRateUsBannerClosedInteractor.get(),
            setRateUsReuestedInteractor = setRateUsReuestedInteractor.get(),
            rateUsAnalyticsTracker = rateUsAnalyticsTracker.get(),
            addReactionsToContentInteractor = addReactionsToContentInteractor.get(),
            permanentlyBanUserInteractor = permanentlyBanUserInteractor.get(),
            temporaryBanUserInteractor = temporaryBanUserInteractor.get(),
            deleteUserPostInteractor = deleteUserPostInteractor.get(),
            getCurrentUserInfoInteractor = getCurrentUserInfoInteractor.get(),
            authorizedStatusInteractor = authorizedStatusInteractor.get(),
        ) as T
    }
}
