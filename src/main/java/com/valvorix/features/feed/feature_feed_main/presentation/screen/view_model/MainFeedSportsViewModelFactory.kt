/*
 * Builds `MainFeedSportsViewModel` for the Android lifecycle library. It reads an optional sport
 * type from the creation arguments and resolves every dependency from its injected `Provider` at
 * that moment. The factory keeps no state between calls apart from the providers it was given.
 * Each `create` call reads the arguments bundle, resolves all the providers and then constructs
 * the view model.
 */
package com.valvorix.features.feed.feature_feed_main.presentation.screen.view_model

import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valvorix.common.common_bl.ads.domain.GetBookmakersWidgetAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetTeaserAdInteractor
import com.valvorix.common.common_bl.admin.domain.AddReactionsToContentInteractor
import com.valvorix.common.common_bl.admin.domain.DeleteUserPostInteractor
import com.valvorix.common.common_bl.admin.domain.PermanentlyBanUserInteractor
import com.valvorix.common.common_bl.admin.domain.TemporaryBanUserInteractor
import com.valvorix.common.common_bl.best_posts.domen.GetBestPostsInteractor
import com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor
import com.valvorix.common.common_bl.matches.domain.MatchesFetchUseCase
import com.valvorix.common.common_bl.subscriptions.domain.CheckShouldShowTopBarSubscriptionButtonInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_utils.auth.notification.AuthNotificationController
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.ui.comment_count_notificator.CommentCountNotificator
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import com.valvorix.features.feature_rate_us.domain.RateUsEligibilityUseCase
import com.valvorix.features.feature_rate_us.domain.RateUsAnalyticsTracker
import com.valvorix.features.feature_rate_us.domain.RateUsCounterUseCase
import com.valvorix.features.feature_rate_us.domain.RateUsDismissUseCase
import com.valvorix.features.feed.feature_feed_core.presentation.screen.FeedScreenStateReducer
import com.valvorix.features.feed.feature_feed_main.domain.interactor.analytics.FeedAnalyticsTracker
import com.valvorix.features.feed.feature_feed_main.domain.interactor.sport_main_feed.MainFeedSportsInteractor
import com.example.feature_complaints_core.domain.interactor.ComplaintsInteractor
import javax.inject.Provider

/**
 * Holds a `Provider` for each dependency instead of the dependency itself, so nothing is resolved
 * when the factory is built. Resolution happens only when `create` calls `get()`. Each field is
 * handed to the view model argument of the same name, so a constructor parameter added here does
 * nothing until it is also passed in `create`.
 */
@Suppress("LongParameterList")
class MainFeedSportsViewModelFactory(
    private val mainFeedInteractor: Provider<MainFeedSportsInteractor>,
    private val getBestPostsInteractor: Provider<GetBestPostsInteractor>,
    private val getUnreadDiscussionsCountInteractor: Provider<GetUnreadDiscussionsCountInteractor>,
    private val userDataLocalSource: Provider<UserDataLocalSource>,
    private val mainFeedStateReducer: Provider<FeedScreenStateReducer>,
    private val commentAddedNotificationInteractor: Provider<CommentCountNotificator>,
    private val dispatcherProvider: Provider<CoroutineDispatchers>,
    private val mainFeedAnalyticsInteractor: Provider<FeedAnalyticsTracker>,
    private val complaintsInteractor: Provider<ComplaintsInteractor>,
    private val appNavigator: Provider<NavigationRouter>,
    private val eventMediator: Provider<EventMediator>,
    private val checkShouldRateUsBannerShowInteractor: Provider<RateUsEligibilityUseCase>,
    private val setRateUsReuestedInteractor: Provider<RateUsDismissUseCase>,
    private val setRateUsBannerClosedInteractor: Provider<RateUsCounterUseCase>,
    private val rateUsAnalyticsTracker: Provider<RateUsAnalyticsTracker>,
    private val getTeaserAdInteractor: Provider<GetTeaserAdInteractor>,
    private val checkShouldShowTopBarSubscriptionButtonInteractor: Provider<CheckShouldShowTopBarSubscriptionButtonInteractor>,
    private val getPopularShortTeaserMatchesInteractor: Provider<MatchesFetchUseCase>,
    private val getBookmakersWidgetAdInteractor: Provider<GetBookmakersWidgetAdInteractor>,
    private val addReactionsToContentInteractor: Provider<AddReactionsToContentInteractor>,
    private val permanentlyBanUserInteractor: Provider<PermanentlyBanUserInteractor>,
    private val temporaryBanUserInteractor: Provider<TemporaryBanUserInteractor>,
    private val deleteUserPostInteractor: Provider<DeleteUserPostInteractor>,
    private val getCurrentUserInfoInteractor: Provider<GetCurrentUserInfoInteractor>,
    private val authorizedStatusInteractor: Provider<AuthNotificationController>,
    private val getHeaderBannerAdInteractor: Provider<GetHeaderBannerAdInteractor>,
    private val appTypeHolder: Provider<AppTypeHolder>
) : ViewModelProvider.Factory {

    // The unchecked cast at the end is sound only because the `require` below has already pinned
    // `T` to `MainFeedSportsViewModel`. The `CreationExtras` overload is the one the lifecycle
    // library calls when it has default arguments to offer, which is what makes `DEFAULT_ARGS_KEY`
    // available here.
    @Suppress("UNCHECKED_CAST")
    override fun <T: ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // The factory serves exactly one class. `==` on `Class` objects is an exact match, so a
        // request for a subclass or a supertype also fails. Any other class throws
        // `IllegalArgumentException` before any provider is touched.
        require(modelClass == MainFeedSportsViewModel::class.java)

        // `DEFAULT_ARGS_KEY` maps to an optional `Bundle`. Both safe calls make `sportType` null
        // when either the bundle or the key is absent. For example, a bundle holding
        // `"arg_sport_type"` = `"football"` yields `"football"`, while creation with no default
        // arguments yields null. The null is passed on unchanged, so the view model itself must
        // handle a missing sport type.
        val sportType = extras[DEFAULT_ARGS_KEY]?.getString("arg_sport_type")

        // Every dependency is resolved by calling `get()` on its provider, once per `create` call.
        // Whether repeated creations share instances depends only on how each provider is bound.
        // Arguments are passed by name, so their order here can differ from both this factory's
        // fields and the view model's parameter list without effect.
        return MainFeedSportsViewModel(
            sportType = sportType,
            mainFeedInteractor = mainFeedInteractor.get(),
            getBestPostsInteractor = getBestPostsInteractor.get(),
            userDataLocalSource = userDataLocalSource.get(),
            commentAddedNotificationInteractor = commentAddedNotificationInteractor.get(),
            dispatcherProvider = dispatcherProvider.get(),
            mainFeedStateReducer = mainFeedStateReducer.get(),
            mainFeedAnalyticsInteractor = mainFeedAnalyticsInteractor.get(),
            complaintsInteractor = complaintsInteractor.get(),
            getUnreadDiscussionsCountInteractor = getUnreadDiscussionsCountInteractor.get(),
            appNavigator = appNavigator.get(),
            eventMediator = eventMediator.get(),
            checkShouldShowTopBarSubscriptionButtonInteractor = checkShouldShowTopBarSubscriptionButtonInteractor.get(),
            checkShouldRateUsBannerShowInteractor = checkShouldRateUsBannerShowInteractor.get(),
            setRateUsBannerClosedInteractor = setRateUsBannerClosedInteractor.get(),
            setRateUsReuestedInteractor = setRateUsReuestedInteractor.get(),
            rateUsAnalyticsTracker = rateUsAnalyticsTracker.get(),
            getTeaserAdInteractor = getTeaserAdInteractor.get(),
            getPopularShortTeaserMatchesInteractor = getPopularShortTeaserMatchesInteractor.get(),
            getBookmakersWidgetAdInteractor = getBookmakersWidgetAdInteractor.get(),
            addReactionsToContentInteractor = addReactionsToContentInteractor.get(),
            permanentlyBanUserInteractor = permanentlyBanUserInteractor.get(),
            temporaryBanUserInteractor = temporaryBanUserInteractor.get(),
            deleteUserPostInteractor = deleteUserPostInteractor.get(),
            getCurrentUserInfoInteractor = getCurrentUserInfoInteractor.get(),
            authorizedStatusInteractor = authorizedStatusInteractor.get(),
            getHeaderBannerAdInteractor = getHeaderBannerAdInteractor.get(),
            appTypeHolder = appTypeHolder.get()
        ) as T
    }
}
