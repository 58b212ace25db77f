/*
 * Dagger graph for the post editor, joining FeaturePostEditorModule bindings with those exposed by
 * PostEditorDependencies; create builds it from those dependencies, and it injects
 * PostEditorFragment.
 */
package com.valvorix.feature_post_editor.di

import com.valvorix.feature_post_editor.presentation.screen.PostEditorFragment
import dagger.Component

@Component(
    modules = [
        FeaturePostEditorModule::class,
    ],
    dependencies = [
        PostEditorDependencies::class,
    ],
)
abstract class FeaturePostEditorComponent {
    companion object {
        fun create(
            featurePostEditorDependencies: PostEditorDependencies,
        ): FeaturePostEditorComponent = DaggerPostEditorComponent.builder().dependencies(featurePostEditorDependencies).build()
    }

    /**
     * The component must already be built, for example through FeaturePostEditorHolder, before the
     * fragment calls this.
     */
    abstract fun inject(fragment: PostEditorFragment)
}
