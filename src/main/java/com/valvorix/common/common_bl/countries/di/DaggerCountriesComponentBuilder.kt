/*
 * Turns CountriesDependencies into a CountriesComponent: dependencies() must come before build(),
 * or checkNotNull throws. Impl keeps one CountriesModule.
 */
package com.valvorix.common.common_bl.countries.di

/** Builds the countries component through CountriesModule; every interactor is made anew on each read. */
internal object DaggerCountriesComponentBuilder {

    fun builder() = Builder()

    class Builder internal constructor() {
        private var dependencies: CountriesDependencies? = null

        fun dependencies(dependencies: CountriesDependencies) = apply { this.dependencies = dependencies }

        fun build(): CountriesComponent = Impl(CountriesModule(), checkNotNull(dependencies) { "CountriesDependencies must be set" })
    }

    private class Impl(private val module: CountriesModule, private val deps: CountriesDependencies) : CountriesComponent() {
        /**
         * Calls provideCountriesRepository again on each read, with the AuthSource-typed country
         * source.
         */
        private fun repository() = module.provideCountriesRepository(deps.getResultHandler(), deps.getCountryNetworkSource())

        /**
         * This interactor alone also receives the settings local source.
         */
        override val getCountriesInteractor get() = module.provideGetCountriesInteractor(deps.getSettingsLocalSource(), repository())
        override val countriesInteractor get() = module.provideGetRecommendedCountriesInteractor(repository())
    }
}
