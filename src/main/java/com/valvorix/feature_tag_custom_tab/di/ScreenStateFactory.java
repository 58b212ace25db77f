/*
 * Dagger factory that asks TagCustomTabModule for the initial CustomTabStateReducer on every get
 * and fails if the module returns null. Nothing is cached, so each call yields whatever
 * provideInitialState returns at that moment.
 */
package com.valvorix.feature_tag_custom_tab.di;

import com.valvorix.feature_tag_custom_tab.presentation.screen.state.CustomTabStateReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenStateFactory implements Factory<CustomTabStateReducer> {
    private final TagCustomTabModule module;

    public ScreenStateFactory(TagCustomTabModule module) {
        this.module = module;
    }

    public static ScreenStateFactory create(TagCustomTabModule module) {
        return new ScreenStateFactory(module);
    }

    /**
     * Static form of get, usable without a factory instance.
     */
    public static CustomTabStateReducer provideScreenState(TagCustomTabModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideInitialState());
    }

    @Override
    public CustomTabStateReducer get() {
        return provideScreenState(this.module);
    }
}
