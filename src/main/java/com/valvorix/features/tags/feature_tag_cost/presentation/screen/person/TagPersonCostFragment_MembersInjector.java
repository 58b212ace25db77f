/*
 * Stores a dagger Lazy in the person fragment's viewModelFactory field by direct assignment, so
 * that field must not become private.
 */
package com.valvorix.features.tags.feature_tag_cost.presentation.screen.person;

import dagger.Lazy;

public abstract class TagPersonCostFragment_MembersInjector {
    public static void injectViewModelFactory(TagPersonCostFragment tagPersonCostFragment, Lazy viewModelFactory) {
        tagPersonCostFragment.viewModelFactory = viewModelFactory;
    }
}
