/*
 * Declares the Dagger component for the match broadcast feature. It builds the graph from
 * FeatureMatchBroadcastModule plus the outside services in MatchBroadcastDependencies, and injects
 * them into MatchBroadcastFragment.
 */
package com.valvorix.features.match.feature_match_broadcast.di

import com.valvorix.features.match.feature_match_broadcast.presentation.screen.MatchBroadcastFragment
import dagger.Component

@Component(
    modules = [FeatureMatchBroadcastModule::class],
    dependencies = [MatchBroadcastDependencies::class],
)
abstract class FeatureMatchBroadcastComponent {
    abstract fun inject(fragment: MatchBroadcastFragment)

    companion object {
        // The dependencies must be set on the builder before build();
        // FeatureMatchBroadcastHolder.init calls this only while it holds no component, so
        // repeated inits reuse one graph.
        fun create(featureMatchBroadcastDependencies: MatchBroadcastDependencies): FeatureMatchBroadcastComponent {
            return MatchBroadcastComponent.builder()
                .dependencies(featureMatchBroadcastDependencies)
                .build()
        }
    }
}
