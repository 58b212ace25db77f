/*
 * Writes the given lazy factory straight into SearchFragment's factoryCreator field.
 */
package com.example.feature_search.presentation.screen;

import dagger.Lazy;

public abstract class SearchFragmentInjector {

    public static void injectViewModel(SearchFragment fragment, Lazy factoryCreator) {
        fragment.factoryCreator = factoryCreator;
    }
}
