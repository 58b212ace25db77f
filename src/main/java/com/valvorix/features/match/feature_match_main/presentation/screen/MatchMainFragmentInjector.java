/*
 * Static helpers that write three collaborators straight into a MatchMainFragment's fields, so
 * those fields must be reachable from this package. Each call overwrites the field as given, with
 * no null check.
 */
package com.valvorix.features.match.feature_match_main.presentation.screen;

import com.valvorix.common_tool.share.ScreenWidgetsImageShareHandler;
import com.valvorix.features.match.feature_match_main.presentation.screen.view_model.MatchMainViewModelFactory;

public abstract class MatchMainFragmentInjector {
    /**
     * The presenter is stored as the fragment's matchMainPagesProvider.
     */
    public static void setFeatureRouter(MatchMainFragment matchMainFragment, MatchMainPresenter matchMainPresenter) {
        matchMainFragment.matchMainPagesProvider = matchMainPresenter;
    }

    public static void setShareHandler(MatchMainFragment matchMainFragment, ScreenWidgetsImageShareHandler screenWidgetsImageShareHandler) {
        matchMainFragment.screenWidgetsImageShareHandler = screenWidgetsImageShareHandler;
    }

    public static void setViewModel(MatchMainFragment matchMainFragment, MatchMainViewModelFactory matchMainViewModelFactory) {
        matchMainFragment.viewModelFactory = matchMainViewModelFactory;
    }
}
