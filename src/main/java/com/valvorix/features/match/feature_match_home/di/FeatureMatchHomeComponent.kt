/*
 * Declares the Dagger graph for the match home screen: MatchHomeDependencies supplies outside
 * bindings, FeatureMatchHomeModule builds the mappers and data classes, and inject() fills the
 * fragment.
 */
package com.valvorix.features.match.feature_match_home.di

import com.valvorix.features.match.feature_match_home.presentation.screen.MatchHomeFragment
import dagger.Component

@Component(
    dependencies = [MatchHomeDependencies::class],
    modules = [FeatureMatchHomeModule::class]
)
abstract class FeatureMatchHomeComponent {

    abstract fun inject(fragment: MatchHomeFragment)

    companion object {
        fun create(featureMatchHomeDependencies: MatchHomeDependencies): FeatureMatchHomeComponent {
            // The builder needs the dependencies instance set before build() can succeed.
            return DaggerFeatureMatchHomeComponent.builder()
                .matchHomeDependencies(featureMatchHomeDependencies)
                .build()
        }
    }
}
