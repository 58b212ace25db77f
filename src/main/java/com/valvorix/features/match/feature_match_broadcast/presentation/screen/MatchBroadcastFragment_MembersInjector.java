package com.valvorix.features.match.feature_match_broadcast.presentation.screen;

import dagger.a;

public abstract class MatchBroadcastFragment_MembersInjector {
    /**
     * Plain field write with no check, so the value is stored exactly as passed in.
     */
    public static void injectFactory(MatchBroadcastFragment matchBroadcastFragment, a factoryCreator) {
        matchBroadcastFragment.factoryCreator = factoryCreator;
    }
}
