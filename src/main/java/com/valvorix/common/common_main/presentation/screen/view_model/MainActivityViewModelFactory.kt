/*
 * Builds the main activity's view model when the lifecycle framework asks for one, turning a set
 * of injected javax.inject.Provider handles into one fully built MainActivityViewModel. The
 * factory only stores these providers and resolves none of them until create runs. In create, it
 * first checks that the requested class is exactly MainActivityViewModel. It then calls get() on
 * every stored provider, passes each result by name into the view model's constructor, and casts
 * the new object to the caller's generic type. Nothing is written to the factory's state, so the
 * same instance can answer repeated create calls.
 */
package com.valvorix.common.common_main.presentation.screen.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valvorix.common.common_bl.ads.domain.GetAppOpenAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetCatfishAdInteractor
import com.valvorix.common.common_bl.ads.domain.LoadAppOpenAdInteractor
import com.valvorix.common.common_bl.chats.domen.CheckUserHasUnreadMessagesInAllChatsInteractor
import com.valvorix.common.common_bl.settings.domain.CheckNetworkMonitorEnabledInteractor
import com.valvorix.common.common_bl.subscriptions.domain.DisposeSubscriptionManagerInteractor
import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionProfileIdInteractor
import com.valvorix.common.common_bl.subscriptions.domain.SendRealTrialSubscriptionEventInteractor
import com.valvorix.common.common_bl.user.domain.AddPremiumForCurrentUserInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_main.domain.interactor.CheckAndGetSubscriptionFeedbackInfoInteractor
import com.valvorix.common.common_main.domain.interactor.CheckIsFirstSessionInteractor
import com.valvorix.common.common_main.domain.interactor.CheckShouldShowOnboardingInteractor
import com.valvorix.common.common_main.domain.interactor.CheckShouldShowSpecialOfferInteractor
import com.valvorix.common.common_main.domain.interactor.SetSubscriptionCancelFeedbackShownInteractor
import com.valvorix.common.common_main.domain.interactor.DateInteractor
import com.valvorix.common.common_main.domain.interactor.GetBottomNavigationRemoteSettingsInteractor
import com.valvorix.common.common_main.domain.interactor.GetLatestUpdateAttemptAppVersionInteractor
import com.valvorix.common.common_main.domain.interactor.MainActivityInteractor
import com.valvorix.common.common_main.domain.interactor.SaveLatestUpdateAttemptAppVersionInteractor
import com.valvorix.common.common_main.domain.interactor.analytics.AnalyticsInteractor
import com.valvorix.common.common_main.presentation.feedback_subscription.mapper.SubscriptionFeedbackMapper
import com.valvorix.common.common_main.push.PushNotificationHelper
import com.valvorix.common.common_main.push.PushSettingsInteractor
import com.valvorix.common.common_utils.auth.notification.AuthNotificationController
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.detectiton.shake_detector.ShakeDetector
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.screens_counter.ScreensCounter
import com.valvorix.core.core_ads.domain.AdsManager
import com.valvorix.core.core_ads.domain.FullscreenAdController
import com.valvorix.core.core_auth.domain.interactor.auth.AuthInteractor
import com.valvorix.core.core_auth.domain.interactor.auth.EmailSignInInteractor
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.interceptor.HeaderInterceptorProvider
import javax.inject.Provider

/**
 * Each constructor property is a Provider, not the dependency itself. Building the factory
 * therefore creates no dependency, and each one is only built when create asks for it. Whether a
 * get() call returns a new object or a shared one is set by the binding that supplied that
 * Provider, not by this class. Most properties share their name with the view model parameter they
 * feed, but interstitialSource feeds interstitialHelper, so searching by one name alone misses the
 * link. Adding a view model dependency means adding a Provider here and a matching get() argument
 * in create; otherwise the constructor call below will not compile.
 */
internal class MainActivityViewModelFactory(
    private val mainActivityInteractor: Provider<MainActivityInteractor>,
    private val headerInterceptorProvider: Provider<HeaderInterceptorProvider>,
    private val screensCounter: Provider<ScreensCounter>,
    private val dispatcherProvider: Provider<CoroutineDispatchers>,
    private val adsManager: Provider<AdsManager>,
    private val analyticsInteractor: Provider<AnalyticsInteractor>,
    private val pushSettingsInteractor: Provider<PushSettingsInteractor>,
    private val appNavigator: Provider<NavigationRouter>,
    private val deviceShakeDetector: Provider<ShakeDetector>,
    private val getLatestUpdateAttemptAppVersionInteractor: Provider<GetLatestUpdateAttemptAppVersionInteractor>,
    private val saveLatestUpdateAttemptAppVersionInteractor: Provider<SaveLatestUpdateAttemptAppVersionInteractor>,
    private val disposeSubscriptionManagerInteractor: Provider<DisposeSubscriptionManagerInteractor>,
    private val interstitialSource: Provider<FullscreenAdController>,
    private val eventMediator: Provider<EventMediator>,
    private val getAppOpenAdInteractor: Provider<GetAppOpenAdInteractor>,
    private val getCatfishAdInteractor: Provider<GetCatfishAdInteractor>,
    private val loadAppOpenAdInteractor: Provider<LoadAppOpenAdInteractor>,
    private val authInteractor: Provider<AuthInteractor>,
    private val authorizedStatusInteractor: Provider<AuthNotificationController>,
    private val checkShouldShowOnboardingInteractor: Provider<CheckShouldShowOnboardingInteractor>,
    private val checkNetworkMonitorEnabledInteractor: Provider<CheckNetworkMonitorEnabledInteractor>,
    private val getSubscriptionProfileIdInteractor: Provider<GetSubscriptionProfileIdInteractor>,
    private val addPremiumForCurrentUserInteractor: Provider<AddPremiumForCurrentUserInteractor>,
    private val checkShouldShowSpecialOfferInteractor: Provider<CheckShouldShowSpecialOfferInteractor>,
    private val getEndTimeIfFacebookAuthorizedInteractor: Provider<DateInteractor>,
    private val addEmailToAuthAccountInteractor: Provider<EmailSignInInteractor>,
    private val checkIsFirstSessionInteractor: Provider<CheckIsFirstSessionInteractor>,
    private val getCurrentUserInfoInteractor: Provider<GetCurrentUserInfoInteractor>,
    private val fcmNotificationsHelper: Provider<PushNotificationHelper>,
    private val checkUserHasUnreadMessagesInAllChatsInteractor: Provider<CheckUserHasUnreadMessagesInAllChatsInteractor>,
    private val sendRealTrialSubscriptionEventInteractor: Provider<SendRealTrialSubscriptionEventInteractor>,
    private val checkAndGetSubscriptionFeedbackInfoInteractor: Provider<CheckAndGetSubscriptionFeedbackInfoInteractor>,
    private val setSubscriptionCancelFeedbackShownInteractor: Provider<SetSubscriptionCancelFeedbackShownInteractor>,
    private val getBottomNavigationRemoteSettingsInteractor: Provider<GetBottomNavigationRemoteSettingsInteractor>,
    private val subscriptionCancelFeedbackUIMapper: Provider<SubscriptionFeedbackMapper>,
    private val appTypeHolder: Provider<AppTypeHolder>,
) : ViewModelProvider.Factory {
    // The cast at the end of create is unchecked because T is erased at run time, so the compiler
    // cannot prove that a MainActivityViewModel is a T. The cast holds only because the require
    // check at the top of create has already shown that T is exactly MainActivityViewModel.
    // Keeping that check first is what makes this suppression sound.
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The comparison is exact class equality, not an assignability test. A request for a
        // superclass such as ViewModel::class.java fails here, even though MainActivityViewModel
        // is a ViewModel, and so does a request for a subclass. On a mismatch, require throws
        // IllegalArgumentException with its default message "Failed requirement." before any
        // provider's get() runs, so a wrong request builds none of the dependencies. For example,
        // if this factory is given to a ViewModelProvider that is later asked for some other view
        // model class, that call fails here at once and returns nothing.
        require(modelClass == MainActivityViewModel::class.java)
        // ViewModelProvider normally calls create once per owner and key, and reuses the cached
        // view model after that. So this full set of get() calls runs only when no instance exists
        // yet, for example on first start of the activity, not on every configuration change.
        // Kotlin evaluates named arguments in the order written here, not in the constructor's
        // declared order. Any provider whose get() has side effects is resolved in this sequence.
        // Every provider is resolved up front, even for dependencies the view model may use only
        // later. Arguments are bound by name, so renaming a constructor parameter must be matched
        // here. The type of each Provider, not the parameter name, decides which object is passed.
        return MainActivityViewModel(
            mainActivityInteractor = mainActivityInteractor.get(),
            screensCounter = screensCounter.get(),
            adsManager = adsManager.get(),
            analyticsInteractor = analyticsInteractor.get(),
            dispatcherProvider = dispatcherProvider.get(),
            appNavigator = appNavigator.get(),
            pushSettingsInteractor = pushSettingsInteractor.get(),
            deviceShakeDetector = deviceShakeDetector.get(),
            getLatestUpdateAttemptAppVersionInteractor = getLatestUpdateAttemptAppVersionInteractor.get(),
            saveLatestUpdateAttemptAppVersionInteractor = saveLatestUpdateAttemptAppVersionInteractor.get(),
            disposeSubscriptionManagerInteractor = disposeSubscriptionManagerInteractor.get(),
            interstitialHelper = interstitialSource.get(),
            eventMediator = eventMediator.get(),
            getAppOpenAdInteractor = getAppOpenAdInteractor.get(),
            getCatfishAdInteractor = getCatfishAdInteractor.get(),
            loadAppOpenAdInteractor = loadAppOpenAdInteractor.get(),
            headerInterceptorProvider = headerInterceptorProvider.get(),
            authInteractor = authInteractor.get(),
            authorizedStatusInteractor = authorizedStatusInteractor.get(),
            checkShouldShowOnboardingInteractor = checkShouldShowOnboardingInteractor.get(),
            checkNetworkMonitorEnabledInteractor = checkNetworkMonitorEnabledInteractor.get(),
            getSubscriptionProfileIdInteractor = getSubscriptionProfileIdInteractor.get(),
            addPremiumForCurrentUserInteractor = addPremiumForCurrentUserInteractor.get(),
            fcmNotificationsHelper = fcmNotificationsHelper.get(),
            getEndTimeIfFacebookAuthorizedInteractor = getEndTimeIfFacebookAuthorizedInteractor.get(),
            checkUserHasUnreadMessagesInAllChatsInteractor = checkUserHasUnreadMessagesInAllChatsInteractor.get(),
            addEmailToAuthAccountInteractor = addEmailToAuthAccountInteractor.get(),
            checkIsFirstSessionInteractor = checkIsFirstSessionInteractor.get(),
            checkShouldShowSpecialOfferInteractor = checkShouldShowSpecialOfferInteractor.get(),
            getCurrentUserInfoInteractor = getCurrentUserInfoInteractor.get(),
            sendRealTrialSubscriptionEventInteractor = sendRealTrialSubscriptionEventInteractor.get(),
            subscriptionCancelFeedbackUIMapper = subscriptionCancelFeedbackUIMapper.get(),
            checkAndGetSubscriptionFeedbackInfoInteractor = checkAndGetSubscriptionFeedbackInfoInteractor.get(),
            setSubscriptionCancelFeedbackShownInteractor = setSubscriptionCancelFeedbackShownInteractor.get(),
            getBottomNavigationRemoteSettingsInteractor = getBottomNavigationRemoteSettingsInteractor.get(),
            appTypeHolder = appTypeHolder.get(),
        ) as T
    }
}
