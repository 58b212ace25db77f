/*
 * Dagger component that builds the match header graph from MatchHeaderModule and an external
 * MatchHeaderDependencies instance, then injects that graph into MatchHeaderFragment.
 */
package com.valvorix.features.match.feature_match_header.di

import com.valvorix.features.match.feature_match_header.presentation.screen.MatchHeaderFragment
import dagger.Component

@Component(
    modules = [
        MatchHeaderModule::class,
    ],
    dependencies = [MatchHeaderDependencies::class],
)
abstract class MatchHeaderComponent {
    abstract fun inject(comp: MatchHeaderFragment)

    companion object Factory {
        // Each call builds a new component; MatchHeaderComponentHolder is what keeps a single
        // shared one.
        fun create(featureMatchHeaderDependencies: MatchHeaderDependencies): MatchHeaderComponent =
            DaggerMatchHeaderComponent.builder()
                .dependencies(featureMatchHeaderDependencies)
                .build()
    }
}
