package com.valvorix.features.tags.feature_tag_table.di

import com.valvorix.features.tags.feature_tag_table.presentation.screen.TableFragment
import dagger.Component

@Component(
    modules = [FeatureTagTableModule::class],
    dependencies = [FeatureTagTableDependencies::class],
)
/**
 * Build it only through create(). Dagger generates DaggerFeatureTagTableComponent from this
 * declaration and wires FeatureTagTableModule to the supplied dependencies.
 */
abstract class FeatureTagTableComponent {

    abstract fun inject(fragment: TableFragment)

    companion object {

        fun create(
            featureTagTableDependencies: FeatureTagTableDependencies
        ): FeatureTagTableComponent = DaggerFeatureTagTableComponent.builder()
            .featureTagTableDependencies(featureTagTableDependencies)
            .build()
    }
}
