/*
 * Static setters that place dependencies into fields of TagTournamentStatisticsFragment. Each
 * assigns one field directly, and none depends on another having run first.
 */
package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament;

import com.valvorix.common_tool.share.ImageShareHandler;
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.view_model.TournamentStatisticsViewModelFactory;

import dagger.Lazy;

/** Field injection helpers for {@link TagTournamentStatisticsFragment}. */
public abstract class TagTournamentStatisticsFragmentInjector {
    /**
     * The Lazy is kept unopened in lazyDependency, and nothing it wraps is requested here.
     */
    public static void injectAndroidInjector(
            TagTournamentStatisticsFragment fragment, Lazy pAndroidInjector
    ) {
        fragment.lazyDependency = pAndroidInjector;
    }

    /**
     * Only the factory is stored, and no view model is built here.
     */
    public static void injectViewModel(
            TagTournamentStatisticsFragment fragment, TournamentStatisticsViewModelFactory pViewModel
    ) {
        fragment.tournamentViewModelFactory = pViewModel;
    }

    public static void injectShareManager(
            TagTournamentStatisticsFragment fragment, ImageShareHandler pShareManager
    ) {
        fragment.screenWidgetsCaptureRegister = pShareManager;
    }
}
