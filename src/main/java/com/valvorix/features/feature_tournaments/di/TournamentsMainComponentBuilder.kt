/*
 * Wires the three tournaments fragments to their view model factories. A caller sets
 * TournamentsMainDependencies on the Builder and calls build, which pairs them with a new
 * TournamentsModule in Impl. Each inject method then assigns a factory made of Providers, so no
 * module or deps call runs until a factory calls get. recommended and byCountry each call
 * repository.get(), so every use case gets its own repository, while the page and selected-group
 * screens share the one dataHolder.
 */
package com.valvorix.features.feature_tournaments.di

import com.valvorix.features.feature_tournaments.presentation.screen.main.TournamentsMainFragment
import com.valvorix.features.feature_tournaments.presentation.screen.main.view_model.TournamentsMainViewModelFactory
import com.valvorix.features.feature_tournaments.presentation.screen.page.TournamentsPageFragment
import com.valvorix.features.feature_tournaments.presentation.screen.page.view_model.TournamentsPageViewModelFactory
import com.valvorix.features.feature_tournaments.presentation.screen.selected_tournament_group.SelectedTournamentsGroupFragment
import com.valvorix.features.feature_tournaments.presentation.screen.selected_tournament_group.view_model.SelectedTournamentsGroupViewModelFactory
import dagger.Lazy
import javax.inject.Provider

/** Builds the tournaments component through TournamentsModule; only the data holder is shared per component, every other provider makes a new instance. */
internal object TournamentsMainComponentBuilder {

    fun builder() = Builder()

    /**
     * The internal constructor keeps creation to builder(), and dependencies must be called before
     * build.
     */
    class Builder internal constructor() {
        private var dependencies: TournamentsMainDependencies? = null

        fun dependencies(dependencies: TournamentsMainDependencies) = apply { this.dependencies = dependencies }

        // checkNotNull throws an IllegalStateException with this message when dependencies was
        // never set, before any provider exists.
        fun build(): FeatureTournamentsMainComponent =
            Impl(TournamentsModule(), checkNotNull(dependencies) { "TournamentsMainDependencies must be set" })
    }

    private class Impl(
        private val module: TournamentsModule,
        private val deps: TournamentsMainDependencies,
    ) : FeatureTournamentsMainComponent() {
        /**
         * Each get builds a new repository from the settings source, network source and result
         * handler, reading all three from deps again.
         */
        private val repository = Provider {
            module.provideTournamentsRepository(deps.getSettingsLocalSource(), deps.getTournamentsNetworkSource(), deps.getResultHandler())
        }
        private val mapper = Provider { module.provideTournamentsMapper(deps.getResourceManager()) }
        private val analytics = Provider { module.provideTournamentsAnalytics(deps.getAnalyticsTracker()) }
        private val recommended = Provider { module.provideGetTournamentsUseCase(repository.get()) }
        private val byCountry = Provider { module.provideGetTournamentsGroupsUseCase(repository.get()) }
        /**
         * The lazy is created once per Impl and is synchronized by default, so the first get from
         * either screen creates the holder and later gets return it; wrapping it in a Provider
         * fits the factories' parameter type.
         */
        private val dataHolder = lazy { module.provideTournamentsDataHolder() }.let { holder -> Provider { holder.value } }

        override fun inject(fragment: TournamentsMainFragment) {
            // Every inject call assigns a new factory; the main screen gets no ads delegate and no
            // data holder.
            fragment.viewModelFactory = TournamentsMainViewModelFactory(
                Provider { deps.getNavigationRouter() },
                Provider { deps.getUserDataLocalSource() },
                Provider { deps.getCurrentUserInfoInteractor() },
                analytics,
                Provider { deps.getCheckShouldShowTopBarSubscriptionButtonInteractor() },
            )
        }

        override fun injectPage(fragment: TournamentsPageFragment) {
            // The lambda asks deps for the ads delegate factory only when the fragment calls get.
            fragment.adsDelegatesProvider = Lazy { deps.getAdsDelegateFactory() }
            fragment.viewModelFactory = TournamentsPageViewModelFactory(
                Provider { deps.getNavigationRouter() },
                Provider { module.provideTournamentsPageStateFactory(mapper.get()) },
                analytics,
                recommended,
                Provider { deps.getCountriesInteractor() },
                dataHolder,
                Provider { deps.getHeaderBannerAdInteractor() },
                Provider { deps.getFooterBannerAdInteractor() },
            )
        }

        override fun injectSelectedGroup(fragment: SelectedTournamentsGroupFragment) {
            fragment.adsDelegatesProvider = Lazy { deps.getAdsDelegateFactory() }
            fragment.viewModelFactory = SelectedTournamentsGroupViewModelFactory(
                Provider { deps.getNavigationRouter() },
                Provider { module.provideSelectedTournamentsGroupPresenter(mapper.get()) },
                analytics,
                recommended,
                Provider { deps.getUserDataLocalSource() },
                byCountry,
                dataHolder,
                Provider { deps.getEventMediator() },
                Provider { deps.getUnreadDiscussionsCountInteractor() },
                Provider { deps.getCurrentUserIdInteractor() },
                Provider { deps.getCurrentUserInfoInteractor() },
            )
        }
    }
}
