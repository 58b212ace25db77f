/*
 * Field-injection helper: stores the given Lazy view-model factory in the fragment's
 * factoryCreator field.
 */
package com.valvorix.features.match.feature_match_statistics.presentation.screen;

import dagger.Lazy;

public abstract class StatisticsFragmentInjector {
    public static void injectMembersInjector(MatchStatisticsFragment fragment, Lazy viewModelFactory) {
        fragment.factoryCreator = viewModelFactory;
    }
}
