/*
 * Static helpers that store each of MainActivity's dependencies in a field of that activity, one
 * method per field. None of them checks or transforms its argument, so a null passed in stays null
 * in the field. Fields typed as Lazy receive the handle rather than the object, so the wrapped
 * object is only created when the activity first calls get. Each assignment is independent of the
 * others, so their order does not matter, but all of them must run before the activity reads these
 * fields.
 */
package com.valvorix.common.common_main.presentation.screen;

import com.valvorix.common.common_main.presentation.BottomNavTabsProvider;
import com.valvorix.common.common_main.presentation.control.CatfishPromoViewController;
import com.valvorix.common.common_main.presentation.control.ControlPresenter;
import com.valvorix.common.common_main.presentation.feedback_subscription.controller.SubscriptionCancelFeedbackView;
import com.valvorix.common.common_main.presentation.update.AppUpdateChecker;
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder;
import com.valvorix.common.common_utils.detectiton.dark_mode.DarkModeDetector;
import com.valvorix.common.common_utils.language.LanguageManager;
import com.valvorix.core.core_ads.presentation.control.ActivityAdControl;
import com.valvorix.core.core_ads.presentation.control.AdContainerControl;
import com.valvorix.core.core_ads.presentation.control.VisibilityControl;
import com.valvorix.core.core_ads.presentation.control.WebAdControl;

import dagger.Lazy;

public abstract class MainActivityInjector {

    public static void injectAdsController(MainActivity instance, AdContainerControl adsController) {
        instance.adsController = adsController;
    }

    public static void injectAdsBannerHolder(
        MainActivity instance,
        WebAdControl adsBannerHolder
    ) {
        instance.adsBannerHolder = adsBannerHolder;
    }

    /**
     * The navigator is kept behind Lazy, so injection does not build it; the first get call on
     * lazyNavigator does.
     */
    public static void injectLazyNavigator(MainActivity instance, Lazy lazyNavigator) {
        instance.lazyNavigator = lazyNavigator;
    }

    public static void injectAppTypeHolder(MainActivity instance, AppTypeHolder appTypeHolder) {
        instance.appTypeHolder = appTypeHolder;
    }

    public static void injectUpdateChecker(MainActivity instance, AppUpdateChecker updateChecker) {
        instance.updateChecker = updateChecker;
    }

    /**
     * presenterFactory receives a BottomNavTabsProvider, so code that reads this field gets that
     * type.
     */
    public static void injectPresenterFactory(
        MainActivity instance,
        BottomNavTabsProvider presenterFactory
    ) {
        instance.presenterFactory = presenterFactory;
    }

    public static void injectAdsVideoController(
        MainActivity instance,
        VisibilityControl adsVideoController
    ) {
        instance.adsVideoController = adsVideoController;
    }

    public static void injectFrameController(
        MainActivity instance,
        CatfishPromoViewController frameController
    ) {
        instance.frameController = frameController;
    }

    public static void injectAuthController(MainActivity instance, ControlPresenter authController) {
        instance.authController = authController;
    }

    public static void injectNavigationProvider(
        MainActivity instance,
        Lazy navigationProvider
    ) {
        instance.navigationProvider = navigationProvider;
    }

    public static void injectDarkModeDetector(
        MainActivity instance,
        DarkModeDetector darkModeDetector
    ) {
        instance.darkModeDetector = darkModeDetector;
    }

    public static void injectLocalizationProvider(
        MainActivity instance,
        Lazy localizationProvider
    ) {
        instance.localizationProvider = localizationProvider;
    }

    public static void injectLanguageProvider(
        MainActivity instance,
        LanguageManager languageProvider
    ) {
        instance.languageProvider = languageProvider;
    }

    /**
     * The argument's type comes from the cicerone library, and it is stored in ciceroneRouter as
     * given.
     */
    public static void injectCiceroneRouter(
        MainActivity instance,
        com.github.terrakok.cicerone.NavigatorHolder ciceroneRouter
    ) {
        instance.ciceroneRouter = ciceroneRouter;
    }

    public static void injectLazyDependency(
        MainActivity instance,
        Lazy lazyDependency
    ) {
        instance.lazyDependency = lazyDependency;
    }

    /**
     * adsAdapter holds an ActivityAdControl, which is a separate object from the
     * AdContainerControl in adsController and the WebAdControl in adsBannerHolder.
     */
    public static void injectAdsAdapter(MainActivity instance, ActivityAdControl adsAdapter) {
        instance.adsAdapter = adsAdapter;
    }

    public static void injectFeedbackSubscriptionController(
        MainActivity instance,
        SubscriptionCancelFeedbackView feedbackSubscriptionController
    ) {
        instance.feedbackSubscriptionController = feedbackSubscriptionController;
    }

    /**
     * This is the last of the five Lazy fields filled here; as with the others, get is never
     * called during injection.
     */
    public static void injectLazyProvider(
        MainActivity instance,
        Lazy lazyProvider
    ) {
        instance.lazyProvider = lazyProvider;
    }

}
