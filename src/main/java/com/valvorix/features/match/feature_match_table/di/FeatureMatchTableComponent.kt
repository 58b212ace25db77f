/*
 * Declares the injection entry point for the match table screen and builds it through the
 * generated Dagger builder, which takes the feature's dependencies as its only input.
 */
package com.valvorix.features.match.feature_match_table.di

import com.valvorix.features.match.feature_match_table.presentation.screen.MatchTableFragment

abstract class FeatureMatchTableComponent {

    abstract fun inject(fragment: MatchTableFragment)

    companion object {
        fun create(featureMatchTableDependencies: MatchTableDependencies): FeatureMatchTableComponent {
            return DaggerFeatureMatchTableComponent.builder()
                .dependencies(featureMatchTableDependencies)
                .build()
        }
    }
}
