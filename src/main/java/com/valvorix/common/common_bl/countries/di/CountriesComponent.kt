/*
 * Builds the countries Dagger component once, using double-checked locking on the class, and
 * returns that same instance to every later caller.
 */
package com.valvorix.common.common_bl.countries.di

internal abstract class CountriesComponent : CountriesApi {

    companion object {
        /**
         * Volatile makes a finished instance visible to threads that read it outside the
         * synchronized block.
         */
        @Volatile
        private var instance: CountriesComponent? = null

        fun create(dependencies: CountriesDependencies): CountriesComponent {
            if (instance == null) {
                synchronized(CountriesComponent::class.java) {
                    if (instance == null) {
                        instance = DaggerCountriesComponentBuilder
                            .builder()
                            .dependencies(dependencies)
                            .build()
                    }
                }
            }
            return requireNotNull(instance)
        }
    }
}
