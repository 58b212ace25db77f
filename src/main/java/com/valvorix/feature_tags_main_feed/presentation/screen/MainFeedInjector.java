/*
 * Hands dependencies to a MainFeedFragment by writing straight into its fields, with one static
 * method per dependency. Each method only assigns, so the target fields must be reachable from
 * this package. Nothing here checks for null or makes Lazy copy, so the fragment holds exactly the
 * object passed in.
 */
package com.valvorix.feature_tags_main_feed.presentation.screen;

import com.valvorix.common_tool.share.ImageShareHandler;
import com.valvorix.feature_tags_main_feed.presentation.screen.view_model.MainFeedViewModelFactory;

import dagger.Lazy;

public abstract class MainFeedInjector {

    /**
     * Stores the given a in the fragment's adsDelegatesProvider field.
     */
    public static void injectChildInjector(MainFeedFragment fragment, Lazy provider) {
        fragment.adsDelegatesProvider = provider;
    }

    public static void injectShareManager(MainFeedFragment fragment, ImageShareHandler imageShareHandler) {
        fragment.screenWidgetsCaptureRegister = imageShareHandler;
    }

    public static void injectViewModel(MainFeedFragment fragment, MainFeedViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
