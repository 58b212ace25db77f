/*
 * Static setters that write injected values into MatchSquadFragment's fields. Those fields must be
 * visible from this package, and the class keeps no state.
 */
package com.valvorix.features.match.feature_match_squad.presentation.screen;

import androidx.lifecycle.ViewModelProvider;
import com.valvorix.common_tool.share.ImageShareHandler;
import dagger.Lazy;

/**
 * Field setters DaggerMatchSquadComponent calls on each injection.
 */
public abstract class MatchSquadFragmentInjector {
    /**
     * Stored as Lazy, so the factory is not created until the fragment calls get.
     */
    public static void setViewModelFactory(MatchSquadFragment fragment, Lazy<ViewModelProvider.Factory> factoryCreator) {
        fragment.factoryCreator = factoryCreator;
    }

    public static void setShareHandler(MatchSquadFragment fragment, ImageShareHandler shareHandler) {
        fragment.screenWidgetsCaptureRegister = shareHandler;
    }
}
