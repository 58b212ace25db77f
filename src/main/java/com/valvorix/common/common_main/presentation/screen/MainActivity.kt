/*
 * Hosts the app's main flow: it injects its fields, builds the bottom bar from remote settings,
 * and only then observes the view model, whose states and effects drive everything drawn outside
 * the navigation container. An intent is tried as push extras first and is then passed to the
 * app-link handler; only a fresh start that opens nothing asks for the start screen. render
 * compares each state with the last values it drew, so the catfish ad, the promo and the profile
 * icon change only when their inputs do. The Cicerone navigator is attached between
 * onResumeFragments and onPause.
 */
package com.valvorix.common.common_main.presentation.screen

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.github.terrakok.cicerone.NavigatorHolder
import com.google.android.gms.ads.FullScreenContentCallback
import com.valvorix.common.common_main.CommonLayoutIds
import com.valvorix.common.common_main.CommonViewIds
import com.valvorix.common.common_main.databinding.BottomNavigationBinding
import com.valvorix.common.common_main.di.common_main_module.CommonMainComponentHolder
import com.valvorix.common.common_main.di.common_main_module.CommonMainDependencies
import com.valvorix.common.common_main.navigation.BaseAppNavigator
import com.valvorix.common.common_main.navigation.app_links.AppLinkHandler
import com.valvorix.common.common_main.presentation.BottomNavTabsProvider
import com.valvorix.common.common_main.presentation.control.CatfishPromoViewController
import com.valvorix.common.common_main.presentation.control.ControlPresenter
import com.valvorix.common.common_main.presentation.dialog.createLanguageDialog
import com.valvorix.common.common_main.presentation.feedback.FeedbackPresenter
import com.valvorix.common.common_main.presentation.feedback_subscription.controller.SubscriptionCancelFeedbackView
import com.valvorix.common.common_main.presentation.network_log.controller.NetworkMonitorUIController
import com.valvorix.common.common_main.presentation.screen.view_model.MainActivityViewModel
import com.valvorix.common.common_main.presentation.update.AppUpdateChecker
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.ads.AdUnit
import com.valvorix.common.common_models.domain.remote_settings.BottomNavRemoteSettingsModel
import com.valvorix.common.common_ui.presentation.extensions.createNotificationsDialog
import com.valvorix.common.common_ui.presentation.extensions.restartAppWithLanguage
import com.valvorix.common.common_ui.presentation.listeners.BackPressHandler
import com.valvorix.common.common_ui.presentation.listeners.NavigationListener
import com.valvorix.common.common_ui.presentation.ui_control.BottomNavigationControl
import com.valvorix.common.common_ui.presentation.view.BottomNavigationLayout
import com.valvorix.common.common_utils.app_mode.AppColorSchemeSwitcher
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.common.common_utils.detectiton.dark_mode.DarkModeDetector
import com.valvorix.common.common_utils.language.LanguageManager
import com.valvorix.core.core_ads.models.AdModel
import com.valvorix.core.core_ads.presentation.control.ActivityAdControl
import com.valvorix.core.core_ads.presentation.control.AdContainerControl
import com.valvorix.core.core_ads.presentation.control.VisibilityControl
import com.valvorix.core.core_ads.presentation.control.WebAdControl
import com.valvorix.core.core_navigation_api.NavigationRouter
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Provider
import org.orbitmvi.orbit.viewmodel.observe

/**
 * The launcher activity: hosts the Cicerone container (pageFirst), the catfish ad (pageSecond),
 * the catfish promo (pageThird), the subscription-cancel feedback (pageFourth) and the bottom
 * bar; opens the start, deep-link and push screens and carries out the view model's effects.
 * Its members are filled by the common-main component (MainActivityInjector).
 */
class MainActivity : AppCompatActivity(), BottomNavigationControl, AppColorSchemeSwitcher {

    /**
     * Used in render to bind the catfish ad into pageSecond, with onCatfishAdClosed as the close
     * callback.
     */
    @Inject lateinit var adsController: AdContainerControl
    @Inject lateinit var adsBannerHolder: WebAdControl
    /**
     * Resolved when an intent or a url first needs link handling, by openScreenFromIntent or
     * openUrl.
     */
    @Inject lateinit var lazyNavigator: Lazy<AppLinkHandler>
    @Inject lateinit var appTypeHolder: AppTypeHolder
    /**
     * Used only for TryAppUpdate, which reports back through onTryingAppUpdate.
     */
    @Inject lateinit var updateChecker: AppUpdateChecker
    /**
     * Turns the remote bottom-nav settings into the bar's tabs in onCreate.
     */
    @Inject lateinit var presenterFactory: BottomNavTabsProvider
    /**
     * Shows the interstitial when ShowInterstitialAd arrives.
     */
    @Inject lateinit var adsVideoController: VisibilityControl
    /**
     * Resolved only when ShowInterstitialAd arrives.
     */
    @Inject lateinit var interstitialAdManager: Lazy<InterstitialAdPresenter>
    /**
     * Called from render, and only when the promo's visibility changes.
     */
    @Inject lateinit var frameController: CatfishPromoViewController
    /**
     * Serves the Facebook-deprecation sheet and the two add-email result effects.
     */
    @Inject lateinit var authController: ControlPresenter
    /**
     * Resolved at the first back press that no screen consumes.
     */
    @Inject lateinit var navigationProvider: Lazy<NavigationRouter>
    @Inject lateinit var darkModeDetector: DarkModeDetector
    /**
     * Resolved only when ShowNetworkMonitor arrives, so the monitor and its event collection exist
     * only after that effect.
     */
    @Inject lateinit var localizationProvider: Lazy<NetworkMonitorUIController>
    /**
     * Applies the locale when ChangeLanguage arrives, before the restart.
     */
    @Inject lateinit var languageProvider: LanguageManager
    /**
     * Gets the navigator in onResumeFragments and loses it in onPause.
     */
    @Inject lateinit var ciceroneRouter: NavigatorHolder
    /**
     * Resolved only when ReloadContent arrives.
     */
    @Inject lateinit var lazyDependency: Lazy<FeedbackPresenter>
    /**
     * Shows the ad when DismissScreen arrives.
     */
    @Inject lateinit var adsAdapter: ActivityAdControl
    /**
     * Draws the subscription-cancel feedback into pageFourth.
     */
    @Inject lateinit var feedbackSubscriptionController: SubscriptionCancelFeedbackView
    /**
     * Read only inside the viewModels factory lambda, which runs on first access to viewModel.
     */
    @Inject lateinit var lazyProvider: Lazy<ViewModelProvider.Factory>

    /**
     * Reading viewModel before injectDependencies would touch the uninitialized lazyProvider and
     * throw UninitializedPropertyAccessException.
     */
    private val viewModel by viewModels<MainActivityViewModel> { lazyProvider.get() }

    private lateinit var binding: BottomNavigationBinding

    /**
     * Created on first use in onResumeFragments, on the main thread, so no locking is needed; it
     * targets the pageFirst container.
     */
    private val navigator by lazy(LazyThreadSafetyMode.NONE) {
        object : BaseAppNavigator(this, CommonViewIds.pageFirst) {}
    }

    /** Screens (fragments) that asked to hide the bar; it shows again when none is left. */
    private val navigationHiders = mutableSetOf<Any>()

    /**
     * Compared by identity in render, so a different AdUnit object is bound again even if it is
     * equal to the old one.
     */
    private var boundCatfishAd: AdUnit? = null
    /**
     * The visibility last passed to showCatfishPromo; AdsForceHiddenChanged also reads it.
     */
    private var promoShown = false
    /**
     * The last url passed to setProfileIconUrl; render compares against it to skip repeated calls.
     */
    private var shownUserIcon = ""

    /**
     * Registered as a field initializer, because registration must happen before the activity is
     * started. The result makes the same two calls as the enabled branch of
     * askNotificationPermission, passing whether the permission was granted.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            viewModel.subscribeToNotifications(granted)
            viewModel.showLanguageDialogOptional()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the fields are set before any fragment that
        // super.onCreate restores can reach the activity.
        injectDependencies()
        // Uses an injected field, so it has to come after injectDependencies.
        darkModeDetector.updateDarkMode(resources)
        super.onCreate(savedInstanceState)
        // Inflated without a parent; BottomNavigationBinding.bind then finds the views by id
        // inside this root.
        val root = layoutInflater.inflate(CommonLayoutIds.layoutActivity, null)
        setContentView(root)
        binding = BottomNavigationBinding.bind(root)
        // Registered with this activity as owner, so the callback is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, backPressCallback)
        // States and effects (the chats badge, the profile icon) are drawn once the bar has its tabs.
        viewModel.loadBottomNavRemoteSettingsAsync { settings ->
            val tabs = presenterFactory.createBottomTabs(
                settings as? BottomNavRemoteSettingsModel ?: BottomNavRemoteSettingsModel()
            )
            // The tabs were built before this point, with a default BottomNavRemoteSettingsModel
            // used when the value is null or of another type. runOnUiThread runs at once on the
            // main thread and otherwise posts the block.
            runOnUiThread {
                binding.bottomNavigation.setItems(tabs)
                // Observation starts only after setItems, so no state or effect can reach a bar
                // without tabs.
                viewModel.observe(this, state = ::render, sideEffect = ::handleEffect)
            }
        }
        // A restored activity keeps its back stack; a fresh one opens the pushed or linked screen,
        // or else the start screen (onboarding or home).
        if (savedInstanceState == null && !openScreenFromIntent(intent, isAppLive = false)) {
            // Reached with isAppLive false when the intent has no push extras and no link that the
            // handler takes, as for a plain launcher tap.
            viewModel.showStartScreen()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps getIntent in step with the latest intent for any later reads.
        setIntent(intent)
        // The return value is ignored here, because a running activity has no start-screen
        // fallback.
        openScreenFromIntent(intent, isAppLive = true)
    }

    // Sign-in pages start Google's sign-in through the activity; the result goes to the screen shown.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the fragment in pageFirst receives the result; the other containers get nothing.
        currentScreen()?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // Attached here rather than in onResume, so the navigator is set only once fragments are
        // resumed; Cicerone keeps commands sent while no navigator is set and applies them after
        // setNavigator.
        ciceroneRouter.setNavigator(navigator)
    }

    // The user comes back to the app, as after following the mailed verification link: a verified
    // email account is signed in.
    override fun onRestart() {
        super.onRestart()
        // onRestart follows only an onStop, so a first launch never reaches this call.
        viewModel.signInAfterUserEmailVerified()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onPause() {
        // Removed before super.onPause, so no navigation command reaches a pausing activity; it is
        // attached again in onResumeFragments.
        ciceroneRouter.removeNavigator()
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        // isChangingConfigurations is true for stops caused by rotation and similar recreations,
        // so those are not reported as the app collapsing.
        if (!isChangingConfigurations) viewModel.appCollapsed()
    }

    override fun getBottomNavigation(): BottomNavigationLayout = binding.bottomNavigation

    override fun showNavigation(screen: Any) {
        // Recomputed even when the screen never hid. For example, if A and B hide and A then
        // shows, the bar stays hidden until B shows too.
        navigationHiders.remove(screen)
        binding.bottomNavigation.isVisible = navigationHiders.isEmpty()
    }

    override fun hideNavigation(screen: Any) {
        navigationHiders.add(screen)
        // Hiding is immediate; because navigationHiders is a set, repeated hides from the same
        // screen count once.
        binding.bottomNavigation.isVisible = false
    }

    override fun setAppMode(isDarkMode: Boolean) {
        viewModel.changeAppColorTheme(isDarkMode)
    }

    private fun injectDependencies() {
        // applicationContext must implement DaggerComponentProvider and map CommonMainDependencies
        // to a Provider; a gap anywhere in that chain leaves the value null and ends in the
        // exception below.
        val provider = (applicationContext as? DaggerComponentProvider)
            ?.dependencies
            ?.get(CommonMainDependencies::class.java) as? Provider<*>
        // A provider that yields some other type also fails this cast and throws.
        val dependencies = provider?.get() as? CommonMainDependencies
            ?: throw IllegalStateException(
                "Can not find component dependencies for ${CommonMainDependencies::class.java} $this"
            )
        // After this call every @Inject field is set, which the rest of onCreate relies on.
        CommonMainComponentHolder.initAndGet(dependencies).injectMainActivity(this)
    }

    /**
     * Push extras open their screen through the view model; any other intent goes to the app-link
     * handler. Returns true when a screen was opened.
     */
    private fun openScreenFromIntent(intent: Intent?, isAppLive: Boolean): Boolean {
        val extras = intent?.extras
        // A placement id comes before every other extra; when one is present, nothing else in the
        // intent is read.
        extras?.getString(EXTRA_PLACEMENT_ID)?.let { placementId ->
            viewModel.showSubscriptionScreenFromPush(placementId)
            // Non-local return from inside let that ends openScreenFromIntent with true.
            return true
        }
        // The name must match a ContentType entry exactly; an unknown or missing name gives null
        // and falls through to link handling.
        val contentType = extras?.getString(EXTRA_CONTENT_TYPE)
            ?.let { name -> ContentType.entries.firstOrNull { it.name == name } }
        if (contentType != null) {
            // Ids missing from the extras are passed as empty strings through orEmpty, never as
            // null.
            viewModel.showScreenFromPush(
                contentType,
                extras.getString(EXTRA_CONTENT_ID).orEmpty(),
                extras.getString(EXTRA_THREAD_ID).orEmpty(),
                extras.getString(EXTRA_OBJECT_ID).orEmpty(),
                extras.getString(EXTRA_MESSAGE_ID).orEmpty(),
            )
            return true
        }
        // A link opens directly, through the start chains that put the main screen under the
        // linked page (on a cold start the activity has no main screen yet).
        return lazyNavigator.get().handleIntent(
            intent,
            true,
            isAppLive,
            this,
            ::onDynamicLink,
            { appLink -> (currentScreen() as? NavigationListener)?.handleAppLink(appLink) },
        )
    }

    private fun onDynamicLink(link: String?, utm: Bundle) {
        // The UTM bundle is flattened into key=value pairs joined by "&". For example,
        // utm_source=push and utm_medium=app give "utm_source=push&utm_medium=app", in keySet
        // order. A null link is passed as an empty string.
        viewModel.openDeepLink(
            link.orEmpty(),
            utm.keySet().joinToString("&") { key -> "$key=${utm.get(key)}" },
        )
    }

    /**
     * Null when nothing sits in pageFirst, and then every caller's safe call does nothing.
     */
    private fun currentScreen(): Fragment? = supportFragmentManager.findFragmentById(CommonViewIds.pageFirst)

    /** The visible screen may take the press; otherwise the router goes back, or exits at root. */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // A screen that implements BackPressHandler and returns true consumes the press;
            // false, or no handler, falls through.
            if ((currentScreen() as? BackPressHandler)?.handleBackPress() == true) return
            // With an empty back stack, onExit is reported first and goBack still runs afterwards.
            if (supportFragmentManager.backStackEntryCount == 0) viewModel.onExit()
            navigationProvider.get().goBack()
        }
    }

    private fun render(state: MainActivityState) {
        // adsForceHidden masks the ad without removing it from state. For example, ad X goes to
        // null while forced hidden, which removes its views, and when unhidden X is bound again.
        val catfishAd = state.catfishAd.takeUnless { state.adsForceHidden }
        // Identity check: binding happens only when a different object arrives or the ad changes
        // to or from null.
        if (catfishAd !== boundCatfishAd) {
            boundCatfishAd = catfishAd
            // The old views are cleared first, so the container holds only one ad.
            binding.pageSecond.removeAllViews()
            binding.pageSecond.isVisible = catfishAd != null
            catfishAd?.let { adsController.bindAd(binding.pageSecond, it.adUnitId, viewModel::onCatfishAdClosed) }
        }
        val showPromo = state.catfishPromoVisible && !state.adsForceHidden
        // The controller is called only on a change. For example, a visible promo that becomes
        // forced hidden makes one call with false.
        if (showPromo != promoShown) {
            promoShown = showPromo
            frameController.showCatfishPromo(
                binding.pageThird,
                viewModel::onCatfishPromoCloseClick,
                viewModel::onCatfishPromoSubscribeClick,
                showPromo,
            )
        }
        // Compared by value, so the same url in a new state does not reload the icon.
        if (state.currentUserIcon != shownUserIcon) {
            shownUserIcon = state.currentUserIcon
            binding.bottomNavigation.setProfileIconUrl(state.currentUserIcon)
        }
    }

    private fun handleEffect(effect: MainScreenEffect) {
        when (effect) {
            is MainScreenEffect.UpdateAppLanguages ->
                createLanguageDialog(effect.appLanguageModels) { language ->
                    viewModel.changeLanguageDialogProceed()
                    // changeLanguageDialogProceed is called before setLocale, with the language
                    // picked in the dialog.
                    viewModel.setLocale(language)
                }.show()
            is MainScreenEffect.ChangeLanguage -> {
                // The order is to apply the locale, report the language, then restart; the restart
                // carries the language under EXTRA_APP_LANGUAGE.
                languageProvider.setLocale(effect.language)
                viewModel.languageChanged(effect.language.language)
                restartAppWithLanguage(EXTRA_APP_LANGUAGE, effect.language)
            }
            is MainScreenEffect.SetBottomNavigationVisibility ->
                binding.bottomNavigation.isVisible = effect.visible && navigationHiders.isEmpty()
            is MainScreenEffect.AskUserSettingsRationale -> askNotificationPermission(effect)
            is MainScreenEffect.ShowFacebookDeprecationDialog ->
                authController.showFacebookDeprecationDialog(
                    this,
                    effect.endDate,
                    viewModel::onAddEmailClick,
                    viewModel::onRestorePassClick,
                )
            is MainScreenEffect.OpenUrl -> openUrl(effect.url)
            // This effect opens the feedback dialog; sending goes to sendUserFeedbackEvent and
            // opening goes to onFeedbackComponentOpened.
            MainScreenEffect.ReloadContent ->
                lazyDependency.get().showFeedbackDialog(
                    this,
                    viewModel::sendUserFeedbackEvent,
                    viewModel::onFeedbackComponentOpened,
                )
            is MainScreenEffect.ShowAppOpenAd -> showAppOpenAd(effect.appOpenAd)
            // createNotificationsDialog may return null, and then nothing is shown.
            MainScreenEffect.OpenSettings -> createNotificationsDialog()?.show()
            is MainScreenEffect.TryAppUpdate ->
                updateChecker.checkForUpdate(effect.latestVersionCode, this, viewModel::onTryingAppUpdate)
            MainScreenEffect.DismissScreen ->
                adsAdapter.showAd(this) {
                    viewModel.loadInterstitialAd()
                    viewModel.loadCatfishAd()
                }
            is MainScreenEffect.ShowUnreadChatsIndicator ->
                binding.bottomNavigation.setChatsBadgeVisible(effect.show)
            // The first such effect creates the controller; each later one calls show on
            // composeView again.
            MainScreenEffect.ShowNetworkMonitor -> localizationProvider.get().show(binding.composeView)
            is MainScreenEffect.EmailAddedToAccountError -> authController.showAuthError(effect.type)
            // On success the auth sheet moves to its restore-password step.
            MainScreenEffect.EmailAddedToAccountSuccess -> authController.showRestorePassStep()
            is MainScreenEffect.AdsForceHiddenChanged -> {
                // Only visibility changes here; the bound ad stays, and pageSecond shows only
                // while an ad is bound.
                binding.pageSecond.isVisible = !effect.forceHidden && boundCatfishAd != null
                // pageThird shows only if the promo was last shown by render.
                binding.pageThird.isVisible = !effect.forceHidden && promoShown
            }
            is MainScreenEffect.SubscriptionCancelFeedback ->
                feedbackSubscriptionController.showFeedbackDialog(
                    binding.pageFourth,
                    viewModel::onSubscriptionCancelFeedbackSubmit,
                    viewModel::onSubscriptionCancelFeedbackDismiss,
                    effect.feedback,
                )
            is MainScreenEffect.AppColorThemeChanged ->
                AppCompatDelegate.setDefaultNightMode(
                    if (effect.isDarkMode) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
                )
            // An interstitial is due: the ad manager is set up, and the next bottom tab switch shows the ad.
            MainScreenEffect.ShowInterstitialAd -> {
                adsVideoController.showInterstitial(this)
                // The manager is resolved lazily and marked ready only after the visibility
                // control has been called.
                interstitialAdManager.get().setAdReady(true)
            }
        }
    }

    /** A link the app can open goes to its screen; any other url opens outside the app. */
    private fun openUrl(url: String) {
        // Passes true for both flags, because the activity is already running.
        val handled = lazyNavigator.get().handleUrl(
            url,
            true,
            true,
            this,
            ::onDynamicLink,
            { appLink -> (currentScreen() as? NavigationListener)?.handleAppLink(appLink) },
        )
        // Only a url that the handler declines goes to viewModel.openUrl.
        if (!handled) viewModel.openUrl(url)
    }

    /**
     * Android 13+ asks for the notification permission once; when notifications stay off, the
     * settings dialog explains how to turn them on. The language popup follows.
     */
    private fun askNotificationPermission(effect: MainScreenEffect.AskUserSettingsRationale) {
        // Checked when the effect arrives, so notifications already turned on in system settings
        // skip every prompt.
        val enabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
        when {
            // Whether notifications are on or the effect says to ignore the permission, this
            // subscribes with the real state. With ignore set and notifications off, it subscribes
            // with false. The language popup follows.
            enabled || effect.ignoreNotificationPermission -> {
                viewModel.subscribeToNotifications(enabled)
                viewModel.showLanguageDialogOptional()
            }
            // On Android 13 and later with no earlier request, the system prompt opens;
            // notificationPermissionLauncher's callback then subscribes and continues to the
            // language popup.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !effect.isNotificationPermissionRequested ->
                notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            else -> {
                // Reached on older versions or once the permission was already requested: the
                // settings dialog, if there is one, then a false subscription and the language
                // popup.
                createNotificationsDialog()?.show()
                viewModel.subscribeToNotifications(false)
                viewModel.showLanguageDialogOptional()
            }
        }
    }

    private fun showAppOpenAd(appOpenAd: AdModel) {
        // The callback is set before show, so both the show and the dismiss events reach the view
        // model.
        appOpenAd.ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() = viewModel.onAppOpenAdShown()
            override fun onAdDismissedFullScreenContent() = viewModel.onAppOpenAdDismissed()
        }
        appOpenAd.ad.show(this)
    }

    /**
     * A missing extra reads as null in openScreenFromIntent, so a key that stops matching the push
     * side silently turns a push into a plain start.
     */
    companion object {
        /**
         * Keys of a push's data, which PushNotificationHelper puts on the notification's intent as
         * extras; the content type is a ContentType name.
         */
        const val EXTRA_CONTENT_TYPE = "content_type"
        const val EXTRA_CONTENT_ID = "content_id"
        const val EXTRA_THREAD_ID = "thread_id"
        const val EXTRA_OBJECT_ID = "object_id"
        const val EXTRA_MESSAGE_ID = "message_id"
        /**
         * Read first in openScreenFromIntent, so it wins over EXTRA_CONTENT_TYPE when both are
         * present.
         */
        const val EXTRA_PLACEMENT_ID = "placement_id"

        /** The locale extra the language restart carries (SelectLanguageFragment uses the same key). */
        const val EXTRA_APP_LANGUAGE = "app_language"
    }
}
