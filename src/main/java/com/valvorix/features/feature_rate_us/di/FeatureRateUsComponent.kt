/*
 * Builds the rate-us Dagger graph through create, which supplies the outside dependencies before
 * build.
 */
package com.valvorix.features.feature_rate_us.di

abstract class FeatureRateUsComponent : RateUsComponent {
    companion object {
        fun create(featureRateUsDependencies: RateUsDependencies): FeatureRateUsComponent =
            DaggerRateUsComponent
                .builder()
                .rateUsDependencies(featureRateUsDependencies)
                .build()
    }
}
