package com.valvorix.features.tags.feature_tag_table.di

import com.valvorix.features.tags.feature_tag_table.presentation.screen.TableFragment
import dagger.Component

@Component(
    modules = [FeatureTagTableModule::class],
    dependencies = [TableDependencies::class],
)
/**
 * Build it only through create(). TableComponent implements this
 * declaration and wires FeatureTagTableModule to the supplied dependencies.
 */
abstract class FeatureTagTableComponent {

    abstract fun inject(fragment: TableFragment)

    companion object {

        fun create(
            featureTagTableDependencies: TableDependencies
        ): FeatureTagTableComponent = TableComponent.newBuilder()
            .setDependencies(featureTagTableDependencies)
            .build()
    }
}
