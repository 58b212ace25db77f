package com.valvorix.features.clubs.club_matches.di

import com.valvorix.features.clubs.club_matches.presentation.screen.ClubMatchesFragment
import com.valvorix.features.clubs.club_matches.presentation.screen.container.ClubMatchesContainerFragment
import dagger.Component

@ClubMatchesScope
@Component(dependencies = [ClubMatchesDependencies::class], modules = [ClubMatchesModule::class])
internal abstract class ClubMatchesComponent {

    abstract fun injectClubMatchesFragment(fragment: ClubMatchesFragment)

    abstract fun injectClubMatchesContainerFragment(containerFragment: ClubMatchesContainerFragment)

    companion object {

        fun create(clubMatchesDependencies: ClubMatchesDependencies): ClubMatchesComponent =
            DaggerClubMatchesComponent.builder()
                .clubMatchesDependencies(clubMatchesDependencies)
                .build()
    }
}
