/*
 * Search component whose only injection target is SearchFragment; create builds it through Dagger.
 */
package com.example.feature_search.di

import com.example.feature_search.presentation.screen.SearchFragment

abstract class SearchComponent : SearchComponentBase() {
    abstract fun inject(fragment: SearchFragment)

    companion object {
        // Each call makes a new component.
        fun create(dependencies: SearchDependencies): SearchComponent =
            DaggerSearchComponent.builder().setDependencies(dependencies).build()
    }
}
