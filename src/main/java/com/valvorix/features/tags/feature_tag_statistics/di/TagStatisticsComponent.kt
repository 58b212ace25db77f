/*
 * Dagger graph for the tag statistics screens. It joins the providers of TagStatisticsModule with
 * the objects exposed by TagStatisticsDependencies and injects them into the person and tournament
 * statistics fragments. The only way to build it here is create, which takes just the dependencies
 * instance.
 */
package com.valvorix.features.tags.feature_tag_statistics.di

import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.TagPersonStatisticsFragment
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.TagTournamentStatisticsFragment
import dagger.Component

/**
 * The module provides no ResourceManager, DateUtils or AnalyticsTracker, so these must come from
 * TagStatisticsDependencies.
 */
@Component(
    dependencies = [
        TagStatisticsDependencies::class
    ],
    modules = [TagStatisticsModule::class]
)
internal abstract class TagStatisticsComponent {

    abstract fun injectPersonStatistics(fragment: TagPersonStatisticsFragment)

    abstract fun injectTournamentStatistics(fragment: TagTournamentStatisticsFragment)

    companion object {
        fun create(
            featureTagStatisticsDependencies: TagStatisticsDependencies,
        ): TagStatisticsComponent {
            // The module is not handed to the builder; Dagger can construct it itself because it
            // has a no-argument constructor.
            return TagStatisticsComponentBuilder.builder()
                .dependencies(featureTagStatisticsDependencies)
                .build()
        }
    }

}
