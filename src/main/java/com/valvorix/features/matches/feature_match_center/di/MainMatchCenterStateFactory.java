/*
 * Supplies a MatchCenterStateReducer straight from the module's provideMatchCenterMainState. It
 * needs no other inputs, so the factory holds only the module.
 */
package com.valvorix.features.matches.feature_match_center.di;

import com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center.state.MatchCenterStateReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainMatchCenterStateFactory implements Factory {
    private final FeatureMatchCenterModule module;

    public MainMatchCenterStateFactory(FeatureMatchCenterModule module) {
        this.module = module;
    }

    public static MainMatchCenterStateFactory create(FeatureMatchCenterModule module) {
        return new MainMatchCenterStateFactory(module);
    }

    public static MatchCenterStateReducer provideMainMatchCenterState(FeatureMatchCenterModule instance) {
        // A null from the module throws NullPointerException here instead of reaching the screen.
        return Preconditions.checkNotNullFromProvides(instance.provideMatchCenterMainState());
    }

    @Override
    public MatchCenterStateReducer get() {
        return provideMainMatchCenterState(module);
    }
}
