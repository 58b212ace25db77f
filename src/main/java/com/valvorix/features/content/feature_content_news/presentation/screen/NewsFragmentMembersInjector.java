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
    public static void injectAndroidInjector(
            NewsFragment instance,
            Lazy androidInjector) {
        instance.adsDelegatesProvider = androidInjector;
    }

    public static void injectAdsPresenter(
            NewsFragment instance,
            WebAdControl adsView) {
        instance.adsDugoutViewController = adsView;
    }

    public static void injectUiControl(
            NewsFragment instance,
            AppInstallModalController uiControl) {
        instance.appInstallModalController = uiControl;
    }

    /**
     * The field assigned here is factoryCreator; the next method assigns screensCounter, so trace
     * each value by its assignment, not by the method name.
     */
    public static void injectFragmentInjector(
            NewsFragment instance,
            Lazy androidInjector) {
        instance.factoryCreator = androidInjector;
    }

    public static void injectViewModelFactory(
            NewsFragment instance,
            Lazy viewModelFactory) {
        instance.screensCounter = viewModelFactory;
    }
}
