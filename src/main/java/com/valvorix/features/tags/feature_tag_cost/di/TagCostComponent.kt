/*
 * Declares the Dagger component that combines the TagCostDependencies with the bindings of
 * TagCostModule and injects them into the team, tournament and person cost fragments. Instances
 * come from Factory.create, which supplies the dependencies when the component is built.
 */
package com.valvorix.features.tags.feature_tag_cost.di

import com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.TagPersonCostFragment
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.team.TagTeamCostFragment
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.TagTournamentCostFragment
import dagger.Component

@Component(
    dependencies = [TagCostDependencies::class],
    modules = [TagCostModule::class],
)
abstract class TagCostComponent {
    abstract fun injectTeamFragment(fragment: TagTeamCostFragment)
    abstract fun injectTournamentFragment(fragment: TagTournamentCostFragment)
    abstract fun injectPersonFragment(fragment: TagPersonCostFragment)

    companion object Factory {
        fun create(featureTagCostDependencies: TagCostDependencies): TagCostComponent {
            // ComponentProvider implements this class. Its build() throws unless the
            // dependencies were set, and this factory always sets them.
            return ComponentProvider.builder()
                .dependencies(featureTagCostDependencies)
                .build()
        }
    }
}
