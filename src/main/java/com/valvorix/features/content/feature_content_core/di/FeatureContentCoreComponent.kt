/*
 * Declares the Dagger component for the content feature, taking its outside inputs from
 * ContentFeatureDependencies and its bindings from ContentModule under FetContentScope, so scoped
 * objects live as long as one component instance.
 */
package com.valvorix.features.content.feature_content_core.di

import com.valvorix.features.content.feature_content_core.presentation.screen.image_viewer.ImageViewerFragment
import dagger.Component

@Component(dependencies = [ContentFeatureDependencies::class], modules = [ContentModule::class])
@FetContentScope
abstract class FeatureContentCoreComponent : ContentFeatureComponent {

    abstract fun inject(fragment: ImageViewerFragment)

    companion object {
        // Each call builds a new graph; ContentComponentHolder keeps the result shared.
        fun create(featureContentCoreDependencies: ContentFeatureDependencies): FeatureContentCoreComponent =
            ContentComponent.builder()
                .setContentFeatureDependencies(featureContentCoreDependencies)
                .build()
    }
}
