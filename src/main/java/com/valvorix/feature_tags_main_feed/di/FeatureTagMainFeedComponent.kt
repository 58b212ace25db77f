/*
 * Declares the Dagger graph that fills a MainFeedFragment: FeatureTagMainFeedModule builds the
 * feed objects, and FeatureTagMainFeedDependencies supplies whatever the module does not provide.
 */
package com.valvorix.feature_tags_main_feed.di

import com.valvorix.feature_tags_main_feed.presentation.screen.MainFeedFragment
import dagger.Component

@Component(dependencies = [FeatureTagMainFeedDependencies::class], modules = [FeatureTagMainFeedModule::class])
abstract class FeatureTagMainFeedComponent {

    abstract fun inject(mainFeedFragment: MainFeedFragment)

    companion object {

        // Wraps the generated builder, so every call returns a new component;
        // FeatureTagMainFeedComponentHolder is what keeps a single shared one.
        fun create(featureTagMainFeedDependencies: FeatureTagMainFeedDependencies): FeatureTagMainFeedComponent {
            return DaggerFeatureTagMainFeedComponent
                .builder()
                .featureTagMainFeedDependencies(featureTagMainFeedDependencies)
                .build()
        }
    }
}
