/*
 * Static helpers that fill BaseClubMainFragment's fields one assignment at a time. No method
 * checks or transforms its argument, so a null passed in stays null in the field, and all of them
 * must run before the fragment reads those fields.
 */
package com.valvorix.common.common_main.presentation;

import com.valvorix.common.common_main.presentation.control.ContextMenuController;

import dagger.Lazy;

public abstract class BaseClubMainFragmentInjector {

    public static void injectTabsController(
            BaseClubMainFragment instance,
            ContextMenuController tabsController
    ) {
        instance.bottomNavigationContextMenuController = tabsController;
    }

    /**
     * The Lazy handle is stored as it is, so the object it wraps is only created when the fragment
     * first calls get.
     */
    public static void injectTabsProvider(BaseClubMainFragment instance, Lazy tabsProvider) {
        instance.clubMainFragmentsCreator = tabsProvider;
    }

    public static void injectMainRouter(BaseClubMainFragment instance, BottomNavTabsProvider mainRouter) {
        instance.clubMainFragmentDependency = mainRouter;
    }

    public static void injectRouterProvider(BaseClubMainFragment instance, Lazy routerProvider) {
        instance.interstitialAdManager = routerProvider;
    }

    public static void injectAnalyticsProvider(BaseClubMainFragment instance, Lazy analyticsProvider) {
        instance.viewModelFactory = analyticsProvider;
    }
}
