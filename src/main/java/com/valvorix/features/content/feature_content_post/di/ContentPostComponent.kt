/*
 * Dagger component that injects PostFragment, taking PostDependencies as its outside dependency
 * and ContentPostModule for everything else.
 */
package com.valvorix.features.content.feature_content_post.di

import com.valvorix.features.content.feature_content_post.presentation.screen.PostFragment
import dagger.Component

@Component(dependencies = [PostDependencies::class], modules = [ContentPostModule::class])
internal abstract class ContentPostComponent {

    internal abstract fun inject(fragment: PostFragment)

    internal companion object {
        // Each call builds a new, separate component. ContentPostComponentHolder is what keeps one
        // shared instance.
        internal fun create(
            featureContentPostDependencies: PostDependencies,
        ): ContentPostComponent = DaggerContentPostComponent
            .builder()
            .postDependencies(featureContentPostDependencies)
            .build()
    }
}
