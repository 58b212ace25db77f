/*
 * Declares the Dagger graph for the main sports feed. It joins the FeatureFeedMainModule bindings
 * with what FeatureFeedMainDependencies exposes and injects MainFeedSportsFragment.
 */
package com.valvorix.features.feed.feature_feed_main.di

import com.valvorix.features.feed.feature_feed_main.presentation.screen.MainFeedSportsFragment
import dagger.Component

@Component(
    modules = [
        FeatureFeedMainModule::class,
    ],
    dependencies = [FeatureFeedMainDependencies::class],
)
abstract class FeatureFeedMainComponent {

    abstract fun inject(fragment: MainFeedSportsFragment)

    companion object {
        // The builder needs the dependencies instance before build(); Dagger's build() throws if
        // it is left unset.
        fun create(featureFeedMainDependencies: FeatureFeedMainDependencies): FeatureFeedMainComponent =
            DaggerFeatureFeedMainComponent.builder()
                .featureFeedMainDependencies(featureFeedMainDependencies)
                .build()
    }
}
