/*
 * Dagger entry point for the match statistics feature: create builds the component from
 * FeatureMatchStatisticsDependencies, and inject fills a MatchStatisticsFragment's injected
 * members.
 */
package com.valvorix.features.match.feature_match_statistics.di

import com.valvorix.features.match.feature_match_statistics.presentation.screen.MatchStatisticsFragment

abstract class MatchStatisticsComponent {
    companion object {
        fun create(featureMatchStatisticsDependencies: FeatureMatchStatisticsDependencies): MatchStatisticsComponent {
            return DaggerMatchStatisticsComponent.builder()
                .featureMatchStatisticsDependencies(featureMatchStatisticsDependencies)
                .build()
        }
    }

    /**
     * Call this on each fragment instance before the fragment reads any injected field.
     */
    abstract fun inject(fragment: MatchStatisticsFragment)
}
