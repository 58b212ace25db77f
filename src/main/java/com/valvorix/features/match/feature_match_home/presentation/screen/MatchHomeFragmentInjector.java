/*
 * Static setters that write dependencies straight into fields of MatchHomeFragment; each call
 * overwrites whatever the field held before, and nothing here checks for null.
 */
package com.valvorix.features.match.feature_match_home.presentation.screen;

import com.valvorix.common.common_ui.presentation.ui_control.ComposeSnackbarUIController;
import com.valvorix.common_tool.share.ImageShareHandler;

import dagger.Lazy;

public abstract class MatchHomeFragmentInjector {
    public static void injectSnackbarController(MatchHomeFragment matchHomeFragment, ComposeSnackbarUIController composeSnackbarUIController) {
        matchHomeFragment.composeSnackbarUIController = composeSnackbarUIController;
    }

    /**
     * The raw dagger Lazy is stored as it is; nothing is obtained from it here.
     */
    public static void injectFactory(MatchHomeFragment matchHomeFragment, Lazy creator) {
        matchHomeFragment.factoryCreator = creator;
    }

    /**
     * The share handler lands in the fragment field screenWidgetsCaptureRegister, whose name
     * differs from the handler's.
     */
    public static void injectShareHelper(MatchHomeFragment matchHomeFragment, ImageShareHandler shareHelper) {
        matchHomeFragment.screenWidgetsCaptureRegister = shareHelper;
    }
}
