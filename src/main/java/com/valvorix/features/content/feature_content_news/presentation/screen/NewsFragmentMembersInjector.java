/*
 * Static setters that write injected values straight into NewsFragment's fields; each assigns one
 * field and returns, and this code requires no order between them.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen;

import com.valvorix.common.common_ui.presentation.ui_control.AppInstallModalController;
import com.valvorix.core.core_ads.presentation.control.WebAdControl;

import dagger.Lazy;

public abstract class NewsFragmentMembersInjector {

    /**
     * Stores the Lazy in adsDelegatesProvider; because it is a Lazy, its value is not built until
     * the fragment first asks for it.
     */
    public static void injectAdsDelegatesProvider(
            NewsFragment instance,
            Lazy adsDelegatesProvider) {
        instance.adsDelegatesProvider = adsDelegatesProvider;
    }

    public static void injectAdsDugoutViewController(
            NewsFragment instance,
            WebAdControl adsDugoutViewController) {
        instance.adsDugoutViewController = adsDugoutViewController;
    }

    public static void injectAppInstallModalController(
            NewsFragment instance,
            AppInstallModalController appInstallModalController) {
        instance.appInstallModalController = appInstallModalController;
    }

    public static void injectFactoryCreator(
            NewsFragment instance,
            Lazy factoryCreator) {
        instance.factoryCreator = factoryCreator;
    }

    public static void injectScreensCounter(
            NewsFragment instance,
            Lazy screensCounter) {
        instance.screensCounter = screensCounter;
    }
}
