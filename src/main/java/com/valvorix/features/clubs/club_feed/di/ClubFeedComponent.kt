/*
 * Dagger component for the club feed feature. It takes outside services from ClubFeedDependencies,
 * builds mappers, reducers and the analytics interactor through ClubFeedModule, and injects them
 * into the five club feed fragments. ClubFeedComponentHolder obtains instances through create.
 */
package com.valvorix.features.clubs.club_feed.di

import com.valvorix.features.clubs.club_feed.presentation.container.ClubFeedContainerFragment
import com.valvorix.features.clubs.club_feed.presentation.header.ClubFeedHeaderFragment
import com.valvorix.features.clubs.club_feed.presentation.main.ClubFeedMainFragment
import com.valvorix.features.clubs.club_feed.presentation.news.ClubFeedNewsFragment
import com.valvorix.features.clubs.club_feed.presentation.posts.ClubFeedPostsFragment
import dagger.Component

@Component(dependencies = [ClubFeedDependencies::class], modules = [ClubFeedModule::class])
internal abstract class ClubFeedComponent {
    abstract fun inject(fragment: ClubFeedContainerFragment)

    abstract fun inject(fragment: ClubFeedMainFragment)

    abstract fun inject(fragment: ClubFeedHeaderFragment)

    abstract fun inject(fragment: ClubFeedNewsFragment)

    abstract fun inject(fragment: ClubFeedPostsFragment)

    companion object {
        // Wraps the Dagger-generated builder, which needs the dependencies instance before build.
        fun create(dependencies: ClubFeedDependencies): ClubFeedComponent =
            DaggerClubFeedComponent
                .builder()
                .clubFeedDependencies(dependencies)
                .build()
    }
}
