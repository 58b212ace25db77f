/*
 * Stores the dagger Lazy in the fragment's factoryCreator field, so the value is resolved on the
 * Lazy's first get rather than at injection.
 */
package com.valvorix.features.match.feature_match_broadcast.presentation.screen;

import dagger.Lazy;

public abstract class MatchBroadcastFragment_MembersInjector {
    public static void injectFactory(MatchBroadcastFragment matchBroadcastFragment, Lazy factoryCreator) {
        matchBroadcastFragment.factoryCreator = factoryCreator;
    }
}
