/*
 * Dagger component for the tournaments feature that takes its providers from TournamentsModule and
 * its outside bindings from a TournamentsMainDependencies instance, and injects the main, page and
 * selected-group fragments.
 */
package com.valvorix.features.feature_tournaments.di

import com.valvorix.features.feature_tournaments.presentation.screen.main.TournamentsMainFragment
import com.valvorix.features.feature_tournaments.presentation.screen.page.TournamentsPageFragment
import com.valvorix.features.feature_tournaments.presentation.screen.selected_tournament_group.SelectedTournamentsGroupFragment
import dagger.Component

@Component(
    modules = [TournamentsModule::class],
    dependencies = [TournamentsMainDependencies::class]
)
abstract class FeatureTournamentsMainComponent {

    abstract fun inject(fragment: TournamentsMainFragment)

    abstract fun injectPage(fragment: TournamentsPageFragment)

    abstract fun injectSelectedGroup(fragment: SelectedTournamentsGroupFragment)

    companion object Factory {
        fun create(featureTournamentsMainDependencies: TournamentsMainDependencies): FeatureTournamentsMainComponent {
            // Each call builds a new component, so two callers share one instance only by keeping
            // and passing around the same result, as FeatureTournamentsMainComponentHolder does.
            return TournamentsMainComponentBuilder.builder()
                .dependencies(featureTournamentsMainDependencies)
                .build()
        }
    }
}
