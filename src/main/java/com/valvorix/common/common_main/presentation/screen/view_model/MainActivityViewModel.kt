/*
 * Drives the app's main screen through an Orbit MVI container: it holds MainActivityState and
 * emits MainScreenEffect side effects that the host screen acts on. When the container is created
 * it starts a set of long-lived collectors over event-mediator topics, shake events, auth
 * notifications and the screens counter, and it runs a few one-shot checks. Public methods are
 * called by the screen in response to user actions and lifecycle events. Most of them launch an
 * intent that calls an interactor and then either reduces state or posts an effect. Catfish ad
 * visibility depends on three state flags together (adsForceHidden, catfishPromoVisible,
 * isCatfishPromoCooldownActive), and two Job fields let a newer session start or catfish cooldown
 * cancel the previous one.
 */
package com.valvorix.common.common_main.presentation.screen.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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
import com.valvorix.common.common_main.domain.interactor.DateInteractor
import com.valvorix.common.common_main.domain.interactor.GetBottomNavigationRemoteSettingsInteractor
import com.valvorix.common.common_main.domain.interactor.GetLatestUpdateAttemptAppVersionInteractor
import com.valvorix.common.common_main.domain.interactor.MainActivityInteractor
import com.valvorix.common.common_main.domain.interactor.SaveLatestUpdateAttemptAppVersionInteractor
import com.valvorix.common.common_main.domain.interactor.SetSubscriptionCancelFeedbackShownInteractor
import com.valvorix.common.common_main.domain.interactor.analytics.AnalyticsInteractor
import com.valvorix.common.common_main.presentation.feedback_subscription.mapper.SubscriptionFeedbackMapper
import com.valvorix.common.common_main.presentation.feedback_subscription.model.SubscriptionCancelFeedbackUIModel
import com.valvorix.common.common_main.presentation.feedback_subscription.model.SubscriptionFeedbackPeriodType
import com.valvorix.common.common_main.presentation.screen.MainScreenEffect
import com.valvorix.common.common_main.presentation.screen.MainActivityState
import com.valvorix.common.common_main.push.PushNotificationHelper
import com.valvorix.common.common_main.push.PushSettingsInteractor
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.app.AppTypeGroup
import com.valvorix.common.common_models.domain.settings.LanguageValue
import com.valvorix.common.common_utils.auth.notification.AuthNotificationController
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.detectiton.shake_detector.ShakeDetector
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.extension.launchInScope
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.common.common_utils.screens_counter.ScreensCounter
import com.valvorix.core.core_ads.domain.AdsManager
import com.valvorix.core.core_ads.domain.FullscreenAdController
import com.valvorix.core.core_ads.models.AdModel
import com.valvorix.core.core_auth.domain.interactor.auth.AuthInteractor
import com.valvorix.core.core_auth.domain.interactor.auth.EmailSignInInteractor
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.interceptor.HeaderInterceptorProvider
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

/**
 * The constructor only stores its dependencies; all work starts from the container's onCreate
 * block or from the public methods.
 */
@Suppress("TooManyFunctions")
class MainActivityViewModel(
    private val mainActivityInteractor: MainActivityInteractor,
    private val headerInterceptorProvider: HeaderInterceptorProvider,
    private val screensCounter: ScreensCounter,
    private val dispatcherProvider: CoroutineDispatchers,
    private val adsManager: AdsManager,
    private val analyticsInteractor: AnalyticsInteractor,
    private val pushSettingsInteractor: PushSettingsInteractor,
    private val appNavigator: NavigationRouter,
    private val deviceShakeDetector: ShakeDetector,
    private val getLatestUpdateAttemptAppVersionInteractor: GetLatestUpdateAttemptAppVersionInteractor,
    private val saveLatestUpdateAttemptAppVersionInteractor: SaveLatestUpdateAttemptAppVersionInteractor,
    private val disposeSubscriptionManagerInteractor: DisposeSubscriptionManagerInteractor,
    private val interstitialHelper: FullscreenAdController,
    private val getAppOpenAdInteractor: GetAppOpenAdInteractor,
    private val getCatfishAdInteractor: GetCatfishAdInteractor,
    private val loadAppOpenAdInteractor: LoadAppOpenAdInteractor,
    private val eventMediator: EventMediator,
    private val authInteractor: AuthInteractor,
    private val getEndTimeIfFacebookAuthorizedInteractor: DateInteractor,
    private val addEmailToAuthAccountInteractor: EmailSignInInteractor,
    private val authorizedStatusInteractor: AuthNotificationController,
    private val checkShouldShowOnboardingInteractor: CheckShouldShowOnboardingInteractor,
    private val checkShouldShowSpecialOfferInteractor: CheckShouldShowSpecialOfferInteractor,
    private val checkNetworkMonitorEnabledInteractor: CheckNetworkMonitorEnabledInteractor,
    private val getSubscriptionProfileIdInteractor: GetSubscriptionProfileIdInteractor,
    private val addPremiumForCurrentUserInteractor: AddPremiumForCurrentUserInteractor,
    private val getCurrentUserInfoInteractor: GetCurrentUserInfoInteractor,
    private val checkUserHasUnreadMessagesInAllChatsInteractor: CheckUserHasUnreadMessagesInAllChatsInteractor,
    private val fcmNotificationsHelper: PushNotificationHelper,
    private val checkIsFirstSessionInteractor: CheckIsFirstSessionInteractor,
    private val sendRealTrialSubscriptionEventInteractor: SendRealTrialSubscriptionEventInteractor,
    private val checkAndGetSubscriptionFeedbackInfoInteractor: CheckAndGetSubscriptionFeedbackInfoInteractor,
    private val subscriptionCancelFeedbackUIMapper: SubscriptionFeedbackMapper,
    private val setSubscriptionCancelFeedbackShownInteractor: SetSubscriptionCancelFeedbackShownInteractor,
    private val getBottomNavigationRemoteSettingsInteractor: GetBottomNavigationRemoteSettingsInteractor,
    private val appTypeHolder: AppTypeHolder,
) : ViewModel(), ContainerHost<MainActivityState, MainScreenEffect> {
    // Holds the most recent session-start job so that startSessionDebounced can cancel it before
    // scheduling a replacement; it is null until the first session start.
    private var sessionJob: Job? = null

    // Holds the running catfish-promo cooldown timer so that a second promo close restarts the
    // countdown instead of stacking a second timer.
    private var catfishJob: Job? = null

    // Each call in onCreate launches its own intent, so the collectors run concurrently for the
    // container's lifetime and none of them waits for the one before it. Ads are not shown in the
    // initial state until catfish state is filled in by later reductions.
    override val container = container<MainActivityState, MainScreenEffect>(
        initialState = MainActivityState(),
        onCreate = {
            checkIsFirstSession()
            collectAuthorizedStatus()
            collectShakeEvents()
            collectAppLifecycleEvents()
            subscribeToScreensCounterChanges()
            collectForceHideAdEvents()
            loadAppColorsThemeChanged()
            collectOpenUrlEvents()
            collectStartSessionAfterOnboardingEvents()
            collectSubscribeToNotificationsEvents()
            collectUnreadChatStatus()
            loadNetworkMonitorSettings()
            loadCurrentUserInfo()
            fcmNotificationsHelper.observeChatVisibility()
            sendRealTrialSubscriptionEvent()
            checkShouldShowSubscriptionFeedback()
        },
    )

    // Mirrors the "hide_ads_from_fragment" flag into state and acts on it right away.
    private fun collectForceHideAdEvents() {
        with(container) {
            intent {
                // The collect never completes on its own, so this intent stays active for as long
                // as the container lives.
                eventMediator.observe<Boolean>("hide_ads_from_fragment")
                    .collect { forceHide ->
                        reduce { state.copy(adsForceHidden = forceHide) }
                        // True clears both the catfish ad and its promo. False only asks for a new
                        // catfish ad, and loadCatfishAd can still skip the request if the feature
                        // is off, the cooldown is running or the promo is showing.
                        if (forceHide) {
                            hideCatfishAd()
                            hideCatfishPromo()
                        } else {
                            loadCatfishAd()
                        }
                    }
            }
        }
    }

    // Fire-and-forget: the interactor's result is not inspected here.
    private fun sendRealTrialSubscriptionEvent() {
        with(container) {
            intent {
                sendRealTrialSubscriptionEventInteractor.execute()
            }
        }
    }

    // On success the loaded user is passed on; on failure nothing happens and state is left
    // unchanged.
    private fun loadCurrentUserInfo() {
        with(container) {
            intent {
                getCurrentUserInfoInteractor.execute()
                    .onSuccessSuspend { user ->
                        loadCurrentUserInfo(user)
                    }
            }
        }
    }

    // Links the subscription profile id to the current user. If the profile id cannot be read, no
    // premium call is made.
    private fun bindCurrentUserToPremium() {
        with(container) {
            intent {
                getSubscriptionProfileIdInteractor.execute()
                    .onSuccessSuspend { profileId ->
                        addPremiumForCurrentUserInteractor.execute(profileId)
                    }
            }
        }
    }

    // An effect is posted only when the mapper returns a non-null UI model, so info that the
    // mapper rejects produces no feedback prompt.
    private fun checkShouldShowSubscriptionFeedback() {
        with(container) {
            intent {
                checkAndGetSubscriptionFeedbackInfoInteractor.execute()
                    .onSuccessSuspend { info ->
                        subscriptionCancelFeedbackUIMapper.toUiModel(info)?.let { uiModel ->
                            postSideEffect(MainScreenEffect.SubscriptionCancelFeedback(uiModel))
                        }
                    }
            }
        }
    }

    // Each auth notification re-runs both the premium binding and the user-info load. Both start
    // their own intents, so they run in parallel rather than one after the other.
    private fun collectAuthorizedStatus() {
        with(container) {
            intent {
                authorizedStatusInteractor.observeNotifications()
                    .collect {
                        bindCurrentUserToPremium()
                        loadCurrentUserInfo()
                    }
            }
        }
    }

    // Turns any URL published on "open_deep_link_or_external_link" into an OpenUrl effect; the
    // string is forwarded unchanged.
    private fun collectOpenUrlEvents() {
        with(container) {
            intent {
                eventMediator.observe<String>("open_deep_link_or_external_link")
                    .collect { url ->
                        postSideEffect(MainScreenEffect.OpenUrl(url))
                    }
            }
        }
    }

    private fun collectShakeEvents() {
        // The detector is started before collection begins and is disposed only in onCleared.
        deviceShakeDetector.start()
        with(container) {
            intent {
                // The debounce collapses bursts. For example, shakes at 0, 300 and 700 ms produce
                // a single ReloadContent effect about 500 ms after the last one, at around 1200
                // ms.
                deviceShakeDetector.observeShakes()
                    .debounce(SHAKE_DEBOUNCE_MILLIS)
                    .collect {
                        postSideEffect(MainScreenEffect.ReloadContent)
                    }
            }
        }
    }

    // Another screen can publish "start_session" to trigger the same debounced session start used
    // after the start-screen and special-offer checks.
    private fun collectStartSessionAfterOnboardingEvents() {
        with(container) {
            intent {
                eventMediator.observe<Unit>("start_session")
                    .collect {
                        startSessionDebounced()
                    }
            }
        }
    }

    // On each resume the app-open ad is shown only if one is ready (non-null); with none ready (the
    // first resume among them), one is loaded for a later resume.
    private fun collectAppLifecycleEvents() {
        // Uses the Elvis operator to choose the branch: the load runs when no ad is ready. When an
        // ad is ready, the load for the next resume happens inside
        // showAppOpenAdAndLoadMoreOptional.
        with(container) {
            intent {
                eventMediator.observe<Unit>("app_resumed")
                    .collect {
                        getAppOpenAdInteractor.execute()?.let { ad ->
                            showAppOpenAdAndLoadMoreOptional(ad)
                        } ?: loadAppOpenAdInteractor.execute()
                    }
            }
        }
    }

    // Every "subscribe_to_all_push_notifications" event enables push settings and subscribes,
    // through the same path as the public method.
    private fun collectSubscribeToNotificationsEvents() {
        with(container) {
            intent {
                eventMediator.observe<Unit>("subscribe_to_all_push_notifications")
                    .collect {
                        subscribeToNotifications(true)
                    }
            }
        }
    }

    // Only a true value posts an effect. A false value leaves the indicator as it is.
    private fun collectUnreadChatStatus() {
        with(container) {
            intent {
                eventMediator.observe<Boolean>("unread_chats_status")
                    .collect { hasUnreadChats ->
                        if (hasUnreadChats) {
                            postSideEffect(MainScreenEffect.ShowUnreadChatsIndicator(true))
                        }
                    }
            }
        }
    }

    // Converts each screen count into a show/don't-show decision from the ads manager.
    private fun subscribeToScreensCounterChanges() {
        with(container) {
            intent {
                screensCounter.observeScreensCount(false)
                    .map { screensCount -> adsManager.isAdVisible(screensCount) }
                    .flowOn(dispatcherProvider.background)
                    .collect { showInterstitial ->
                        if (showInterstitial) {
                            postSideEffect(MainScreenEffect.ShowInterstitialAd)
                        }
                    }
            }
        }
    }

    // Posts TryAppUpdate with the stored version of the last update attempt; the screen reports
    // new attempts back through onTryingAppUpdate.
    private fun getLatestUpdateAttemptVersion() {
        with(container) {
            intent {
                getLatestUpdateAttemptAppVersionInteractor.execute()
                    .onSuccessSuspend { version ->
                        postSideEffect(MainScreenEffect.TryAppUpdate(version))
                    }
            }
        }
    }

    // With the default ignoreDayLimit of false, the interactor's own day limit applies. Session
    // start always calls this method with the default.
    private fun checkShouldShowFacebookDeprecationDialog(ignoreDayLimit: Boolean = false) {
        with(container) {
            intent {
                getEndTimeIfFacebookAuthorizedInteractor.execute(ignoreDayLimit)
                    .onSuccessSuspend {
                        postSideEffect(MainScreenEffect.ShowFacebookDeprecationDialog(it))
                    }
            }
        }
    }

    // Cancels a running cooldown and starts a new one.
    private fun startCatfishCooldown() {
        with(container) {
            intent {
                // Cancelling first ensures that only one timer can clear the flag. For example,
                // closing the promo at 0 s and again at 30 s makes the cooldown end at 90 s, not
                // at 60 s.
                catfishJob?.cancel()
                catfishJob = launchInScope {
                    delay(CATFISH_PROMO_COOLDOWN_MILLIS)
                    // Clearing the flag only allows loadCatfishAd to pass its guard again; it does
                    // not request a new ad by itself.
                    reduce {
                        state.copy(isCatfishPromoCooldownActive = false)
                    }
                }
            }
        }
    }

    private fun requestAdsGdpr() {
        with(container) {
            intent {
                postSideEffect(MainScreenEffect.DismissScreen)
            }
        }
    }

    private fun hideCatfishAd() {
        with(container) {
            intent {
                reduce {
                    state.copy(catfishAd = null)
                }
            }
        }
    }

    private fun hideCatfishPromo() {
        with(container) {
            intent {
                reduce {
                    state.copy(catfishPromoVisible = false)
                }
            }
        }
    }

    // The effect is posted only when the stored settings mark the color theme as changed, and it
    // carries the current dark-theme value.
    private fun loadAppColorsThemeChanged() {
        with(container) {
            intent {
                val settings = mainActivityInteractor.getAppSettings()
                if (settings.appColorThemeChanged) {
                    postSideEffect(
                        MainScreenEffect.AppColorThemeChanged(
                            mainActivityInteractor.isDarkThemeEnabled(),
                        )
                    )
                }
            }
        }
    }

    // Returns early for any app type group other than CLUB, so non-club apps never query chats.
    private fun checkUserHasUnreadMessagesInAllChats() {
        with(container) {
            intent {
                if (appTypeHolder.appTypeGroup != AppTypeGroup.CLUB) return@intent
                checkUserHasUnreadMessagesInAllChatsInteractor.execute().onSuccessSuspend { hasUnreadChats ->
                    if (hasUnreadChats) {
                        postSideEffect(MainScreenEffect.ShowUnreadChatsIndicator(true))
                    }
                }
            }
        }
    }

    // Calls intent directly, because the class is itself the ContainerHost. The theme change and
    // the follow-up check are started on the background dispatcher, and the check launches a
    // separate intent that reads the updated settings.
    fun changeAppColorTheme(darkMode: Boolean) {
        intent {
            withContext(dispatcherProvider.background) {
                mainActivityInteractor.changeColorTheme(darkMode)
                loadAppColorsThemeChanged()
            }
        }
    }

    // The network monitor is shown only if the setting was read successfully; on failure nothing
    // is shown.
    private fun loadNetworkMonitorSettings() {
        with(container) {
            intent {
                val result = checkNetworkMonitorEnabledInteractor.execute()
                result.onSuccessSuspend { enabled ->
                    showNetworkMonitorIfEnabled(enabled)
                }
            }
        }
    }

    // Stores the version code of the update attempt, which getLatestUpdateAttemptVersion reads at
    // the next session start.
    fun onTryingAppUpdate(versionCode: Int) {
        with(container) {
            intent {
                saveLatestUpdateAttemptAppVersionInteractor.execute(versionCode)
            }
        }
    }

    fun signInAfterUserEmailVerified() {
        with(container) {
            intent {
                authInteractor.signInAfterUserEmailVerified()
            }
        }
    }

    // Success posts a confirmation effect. Any error sets needEmailSignIn so the screen can ask
    // the user to sign in with email.
    fun onAddEmailClick(email: String) {
        intent {
            val result = addEmailToAuthAccountInteractor.signIn(email)
            result.onSuccessSuspend {
                postSideEffect(MainScreenEffect.EmailAddedToAccountSuccess)
            }.onErrorSuspend {
                reduce {
                    state.copy(
                        needEmailSignIn = true
                    )
                }
            }
        }
    }

    fun onAppOpenAdShown() {
        with(container) {
            intent {
                analyticsInteractor.trackAppOpenAdvertisement()
            }
        }
    }

    fun onAppOpenAdDismissed() {
        with(container) {
            intent {
                analyticsInteractor.trackAppOpenAdvertisementClose()
            }
        }
    }

    fun onBottomNavigationItemSelected() {
        with(container) {
            intent {
                appNavigator.showNotificationsScreen()
            }
        }
    }

    // Closing the ad clears it. The promo then appears unless ads are force-hidden: with
    // adsForceHidden true, catfishPromoVisible becomes false.
    fun onCatfishAdClosed() {
        with(container) {
            intent {
                analyticsInteractor.trackCatfishAdClose()
                reduce {
                    state.copy(
                        catfishAd = null,
                        catfishPromoVisible = !state.adsForceHidden,
                    )
                }
            }
        }
    }

    // The promo is hidden and the cooldown flag is set in one reduction before the timer starts.
    // This way loadCatfishAd is already blocked by the time the timer is running.
    fun onCatfishPromoCloseClick() {
        with(container) {
            intent {
                analyticsInteractor.trackCatfishPromoClose()
                reduce {
                    state.copy(
                        catfishPromoVisible = false,
                        isCatfishPromoCooldownActive = true,
                    )
                }
                startCatfishCooldown()
            }
        }
    }

    // Hides the promo before navigating; no cooldown is started on this path, so a later
    // loadCatfishAd is blocked only while the promo stays hidden by other means.
    fun onCatfishPromoSubscribeClick() {
        with(container) {
            intent {
                analyticsInteractor.trackCatfishPromoSubscribe()
                reduce {
                    state.copy(catfishPromoVisible = false)
                }
                appNavigator.showSubscriptionScreen("catfish")
            }
        }
    }

    // Runs in viewModelScope instead of an Orbit intent, so the reset does not go through the
    // container.
    fun onExit() {
        viewModelScope.launch {
            screensCounter.reset()
        }
    }

    fun onFeedbackComponentOpened() {
        with(container) {
            intent {
                analyticsInteractor.trackFeedbackPopupShown()
            }
        }
    }

    fun onRestorePassClick() {
        with(container) {
            intent {
                appNavigator.showResetPasswordScreen(false, true)
            }
        }
    }

    fun onResume() {
        with(container) {
            intent {
                checkUserHasUnreadMessagesInAllChats()
            }
        }
    }

    // Marks the feedback as shown before any navigation. Every period other than YEAR then opens
    // the subscription screen with the "reactivation" placement.
    fun onSubscriptionCancelFeedbackDismiss(feedback: SubscriptionCancelFeedbackUIModel) {
        with(container) {
            intent {
                setSubscriptionCancelFeedbackShownInteractor.execute()
                if (feedback.subscriptionPeriod != SubscriptionFeedbackPeriodType.YEAR) {
                    appNavigator.showSubscriptionScreen("reactivation")
                }
            }
        }
    }

    fun onSubscriptionCancelFeedbackSubmit(feedback: SubscriptionCancelFeedbackUIModel) {
        with(container) {
            intent {
                analyticsInteractor.trackFeedbackSubscription(feedback)
            }
        }
    }

    // Runs on the caller's thread rather than inside an intent.
    fun openDeepLink(link: String, utmParams: String) {
        analyticsInteractor.trackLink(link, utmParams)
    }

    fun openUrl(url: String) {
        with(container) {
            intent {
                appNavigator.openUrl(url)
            }
        }
    }

    fun restartDialogNegative() {
        with(container) {
            intent {
                analyticsInteractor.trackRestartAppDialogClick(false)
            }
        }
    }

    fun restartDialogShown() {
        with(container) {
            intent {
                analyticsInteractor.trackRestartAppDialogShown()
            }
        }
    }

    // Tracks the feedback text first, then asks the screen to open settings.
    fun sendUserFeedbackEvent(input: String) {
        with(container) {
            intent {
                analyticsInteractor.trackFeedbackSend(input)
                postSideEffect(
                    MainScreenEffect.OpenSettings
                )
            }
        }
    }

    // A null value is still passed to setLanguage, but it posts no ChangeLanguage effect. A
    // non-null value builds a Locale from its language and country codes.
    fun setLocale(value: LanguageValue?) {
        with(container) {
            intent {
                mainActivityInteractor.setLanguage(value)
                value?.let { postSideEffect(MainScreenEffect.ChangeLanguage(Locale(it.languageCode, it.countryCode))) }
            }
        }
    }

    fun appCollapsed() {
        with(container) {
            intent {
                analyticsInteractor.trackAppCollapse()
            }
        }
    }

    fun showLanguageDialogOptional() {
        with(container) {
            intent {
                // Skips the dialog if it was already shown (a flag filled by
                // loadLanguagePopupShown) or if the app is not a local app.
                if (state.isLanguagePopUpShown || !appTypeHolder.isLocalApp) return@intent

                // The dialog needs a real choice: with only one available language nothing is
                // tracked or posted. The language list is fetched a second time for the effect.
                if (mainActivityInteractor.getAvailableLanguages().size > 1) {
                    analyticsInteractor.trackLanguagePopupShown()
                    postSideEffect(MainScreenEffect.UpdateAppLanguages(mainActivityInteractor.getAvailableLanguages()))
                }
            }
        }
    }

    fun showScreenFromPush(
        contentType: ContentType,
        contentId: String,
        threadId: String,
        objectId: String,
        messageId: String,
    ) {
        with(container) {
            intent {
                // Each type uses only the ids it needs; subscription pushes go through
                // showSubscriptionScreenFromPush. Other types are ignored.
                when (contentType) {
                    // Each push type uses only the ids it needs for its navigation call.
                    ContentType.POST -> appNavigator.showPostStartChain(contentId)
                    ContentType.NEWS -> appNavigator.showNewsStartChain(contentId)
                    ContentType.MATCH -> appNavigator.showMatchStartChain(contentId)
                    // A comment opens the article screen keyed by threadId, not by contentId.
                    ContentType.COMMENT -> appNavigator.showArticleScreen(threadId)
                    // Chat pushes use objectId as the chat id.
                    ContentType.CHAT -> appNavigator.showChatScreenStartChain(chatId = objectId)
                    else -> Unit
                }
            }
        }
    }

    // A successful check opens either onboarding or home and then marks the second launch part
    // complete. A failed check navigates nowhere, leaves the flag unset and falls back to a
    // debounced session start.
    fun showStartScreen() {
        with(container) {
            intent {
                checkShouldShowOnboardingInteractor.execute()
                    .onSuccessSuspend { shouldShowOnboarding ->
                        if (shouldShowOnboarding) {
                            appNavigator.showOnboardingScreen()
                        } else {
                            appNavigator.showHomeScreen()
                        }
                        reduce {
                            state.copy(isLaunchSecondPartCompleted = true)
                        }
                    }
                    .onErrorSuspend {
                        startSessionDebounced()
                    }
            }
        }
    }

    // The placement id is forwarded to the router unchanged.
    fun showSubscriptionScreenFromPush(placementId: String) {
        with(container) {
            intent {
                appNavigator.showSubscriptionScreenByPlacement(placementId)
            }
        }
    }

    // Cancels a pending session start and schedules a new one.
    fun startSessionDebounced(ignoreNotificationPermission: Boolean = false) {
        with(container) {
            intent {
                sessionJob?.cancel()
                sessionJob = launchInScope {
                    // Each of these four calls launches its own intent, so after the job starts
                    // them they run concurrently, and their effects can arrive in any order.
                    requestAdsGdpr()
                    getLatestUpdateAttemptVersion()
                    checkShouldShowFacebookDeprecationDialog()
                    loadLanguagePopupShown(ignoreNotificationPermission)
                }
            }
        }
    }

    // The push setting is written synchronously on the caller's thread before the subscription
    // intent is launched.
    fun subscribeToNotifications(block: Boolean) {
        pushSettingsInteractor.setEnabled(block)
        with(container) {
            intent {
                mainActivityInteractor.subscribeToNotifications()
            }
        }
    }

    private fun showAppOpenAdAndLoadMoreOptional(data: AdModel) {
        with(container) {
            intent {
                // When ads are force-hidden, the ready ad is neither shown nor replaced, so it
                // stays available for a later resume.
                if (state.adsForceHidden) return@intent
                postSideEffect(MainScreenEffect.ShowAppOpenAd(data))
                // The next app-open ad is requested right after the show effect is posted, so a
                // later resume can find one ready.
                loadAppOpenAdInteractor.execute()
            }
        }
    }

    fun loadInterstitialAd() {
        intent {
            interstitialHelper.dismiss()
        }
    }

    fun loadCatfishAd() {
        with(container) {
            intent {
                // Any one of the three guards blocks the request: the feature is disabled, the
                // promo cooldown is running, or the promo is currently shown. A failed fetch
                // leaves the existing catfishAd untouched.
                if (!state.catfishAdEnabled || state.isCatfishPromoCooldownActive || state.catfishPromoVisible) return@intent
                getCatfishAdInteractor.execute()
                    .onSuccessSuspend { catfishAd ->
                        reduce {
                            state.copy(catfishAd = catfishAd)
                        }
                    }
            }
        }
    }

    // Runs inside the caller's intent rather than launching its own. Every path except showing the
    // offer, including an error, falls through to a debounced session start.
    private suspend fun checkShouldShowSpecialOffer() {
        checkShouldShowSpecialOfferInteractor.execute()
            .onSuccessSuspend { shouldShowSpecialOffer ->
                if (shouldShowSpecialOffer) {
                    appNavigator.showSpecialOfferScreen()
                } else {
                    startSessionDebounced()
                }
            }.onErrorSuspend {
                startSessionDebounced()
            }
    }

    // Releases what this view model started or holds: the shake detector started in
    // collectShakeEvents, the header interceptor, the subscription manager and the chat-visibility
    // tracking started in onCreate.
    override fun onCleared() {
        super.onCleared()
        deviceShakeDetector.dispose()
        headerInterceptorProvider.dispose()
        disposeSubscriptionManagerInteractor.execute()
        fcmNotificationsHelper.resetChatVisibility()
    }

    // Only returning users go on to the special-offer check. In a first session, or if the check
    // fails, this method starts nothing.
    private fun checkIsFirstSession() {
        with(container) {
            intent {
                checkIsFirstSessionInteractor.execute().onSuccessSuspend { isFirstSession ->
                    if (!isFirstSession) {
                        checkShouldShowSpecialOffer()
                    }
                }
            }
        }
    }

    // Records the new language before asking the interactor to apply the change.
    fun languageChanged(language: String) {
        with(container) {
            intent {
                analyticsInteractor.trackLanguageChange(language)
                mainActivityInteractor.applyLanguageChange()
            }
        }
    }

    fun changeLanguageDialogProceed() {
        with(container) {
            intent {
                analyticsInteractor.trackRestartAppDialogClick(true)
            }
        }
    }

    // Loads the popup-shown flag that showLanguageDialogOptional later checks. It then asks the
    // screen for the settings rationale, passing whether notification permission should be ignored
    // and whether it was already requested.
    private fun loadLanguagePopupShown(ignoreNotificationPermission: Boolean) {
        with(container) {
            intent {
                val settings = mainActivityInteractor.getAppSettings()
                reduce {
                    state.copy(isLanguagePopUpShown = settings.languagePopupShown)
                }
                postSideEffect(
                    MainScreenEffect.AskUserSettingsRationale(
                        ignoreNotificationPermission,
                        mainActivityInteractor.isNotificationPermissionRequested(),
                    )
                )
            }
        }
    }

    // The callback always receives exactly one value: the loaded settings on success or null on
    // error. It is invoked from the intent's coroutine, not from the caller's thread.
    fun loadBottomNavRemoteSettingsAsync(onLoaded: (Any?) -> Unit) {
        with(container) {
            intent {
                getBottomNavigationRemoteSettingsInteractor.execute()
                    .onSuccessSuspend { settings ->
                        onLoaded(settings)
                    }
                    .onErrorSuspend {
                        onLoaded(null)
                    }
            }
        }
    }

    companion object {
        /**
         * Minimum quiet time after the last shake before a reload is requested.
         */
        private const val SHAKE_DEBOUNCE_MILLIS = 500L

        /** How long a closed catfish promo keeps the catfish slot empty. */
        private const val CATFISH_PROMO_COOLDOWN_MILLIS = 60_000L
    }
}
