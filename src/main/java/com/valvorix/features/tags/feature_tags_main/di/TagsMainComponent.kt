/*
 * Builds the Dagger graph for the tags main screen from TagsMainModule and supplied
 * FeatureTagsMainDependencies, then injects into TagsMainFragment.
 */
package com.valvorix.features.tags.feature_tags_main.di

import com.valvorix.features.tags.feature_tags_main.presentation.screen.TagsMainFragment
import dagger.Component

@Component(
    modules = [
        TagsMainModule::class
    ],
    dependencies = [
        FeatureTagsMainDependencies::class
    ]
)
abstract class TagsMainComponent {

    abstract fun inject(fragment: TagsMainFragment)

    companion object {
        // Each call yields a new, separate graph; TagsMainComponentHolder keeps the shared one.
        fun create(
            featureTagsMainDependencies: FeatureTagsMainDependencies,
        ): TagsMainComponent =
            DaggerTagsMainComponent.builder()
                .dependencies(featureTagsMainDependencies)
                .build()
    }
}
