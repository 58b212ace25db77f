/*
 * Dagger component for the club matches feature: built from external dependencies plus a fresh
 * ClubMatchesModule, it fills the injected fields of the matches fragment and its container
 * fragment.
 */
package com.valvorix.features.clubs.club_matches.di

import com.valvorix.features.clubs.club_matches.presentation.screen.ClubMatchesFragment
import com.valvorix.features.clubs.club_matches.presentation.screen.container.ClubMatchesContainerFragment
import dagger.Component

@ClubMatchesScope
@Component(dependencies = [ClubMatchesDependencies::class], modules = [ClubMatchesModule::class])
internal abstract class ClubMatchesComponent {

    abstract fun inject(fragment: ClubMatchesFragment)

    abstract fun inject(containerFragment: ClubMatchesContainerFragment)

    companion object {

        // Each call builds a new graph, so scoped objects are shared only within one returned
        // component.
        fun create(clubMatchesDependencies: ClubMatchesDependencies): ClubMatchesComponent =
            DaggerClubMatchesComponent(ClubMatchesModule(), clubMatchesDependencies)
    }
}
