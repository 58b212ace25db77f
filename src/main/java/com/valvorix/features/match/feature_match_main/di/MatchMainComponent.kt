/*
 * Dagger component for the match main screen: it takes MatchMainComponentDependencies and
 * MatchMainModule, and injects MatchMainFragment; create passes the dependencies into the
 * generated builder.
 */
package com.valvorix.features.match.feature_match_main.di

import com.valvorix.features.match.feature_match_main.presentation.screen.MatchMainFragment
import dagger.Component

@Component(
    dependencies = [MatchMainComponentDependencies::class],
    modules = [MatchMainModule::class]
)
abstract class MatchMainComponent {
    abstract fun inject(fragment: MatchMainFragment)

    companion object {
        fun create(featureMatchMainDependencies: MatchMainComponentDependencies): MatchMainComponent {
            return DaggerMatchMainComponent.builder().setDependencies(featureMatchMainDependencies).build()
        }
    }
}
