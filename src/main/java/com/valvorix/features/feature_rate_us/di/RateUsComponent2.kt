package com.valvorix.features.feature_rate_us.di

abstract class RateUsComponent2 : RateUsComponent {
    companion object {
        /**
         * Every call builds a new component, so bindings are not shared between calls.
         */
        fun create(featureRateUsDependencies: RateUsDependencies): RateUsComponent2 =
            DaggerRateUsComponent
                .builder()
                .rateUsDependencies(featureRateUsDependencies)
                .build()
    }
}
