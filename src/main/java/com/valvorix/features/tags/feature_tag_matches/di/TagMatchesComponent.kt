/*
 * Builds the Dagger graph for the tag matches screens. It takes outside services from
 * TagMatchesDependencies and everything else from TagMatchesModule, then injects the team and
 * tournament match fragments.
 */
package com.valvorix.features.tags.feature_tag_matches.di

import com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.TagTeamMatchesFragment
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.TagTournamentMatchesFragment
import dagger.Component

@Component(
    dependencies = [TagMatchesDependencies::class],
    modules = [TagMatchesModule::class]
)
internal abstract class TagMatchesComponent {
    abstract fun injectTeamFragment(fragment: TagTeamMatchesFragment)
    abstract fun injectTournamentFragment(fragment: TagTournamentMatchesFragment)

    companion object Factory {
        // Each call builds a separate graph, so TagMatchesComponentHolder keeps the one instance
        // the screens share.
        fun create(featureTagMatchesDependencies: TagMatchesDependencies): TagMatchesComponent {
            return DaggerTagMatchesComponent
                .builder()
                .tagMatchesDependencies(featureTagMatchesDependencies)
                .build()
        }
    }
}
