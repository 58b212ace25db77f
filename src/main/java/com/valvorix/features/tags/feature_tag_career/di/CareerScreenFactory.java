/*
 * Dagger factory for the RenderItemsCombiner made by CareerModule.provideScreenRouter() with no
 * inputs. get() and the static provideScreenRouter call the module on every request and throw
 * NullPointerException if it returns null.
 */
package com.valvorix.features.tags.feature_tag_career.di;

import com.valvorix.features.tags.feature_tag_career.presentation.screen.RenderItemsCombiner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CareerScreenFactory implements Factory<RenderItemsCombiner> {
    private final CareerModule module;

    public CareerScreenFactory(CareerModule module) {
        this.module = module;
    }

    @Override
    public RenderItemsCombiner get() {
        return provideScreenRouter(module);
    }

    public static RenderItemsCombiner provideScreenRouter(CareerModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideScreenRouter());
    }

    public static CareerScreenFactory create(CareerModule module) {
        return new CareerScreenFactory(module);
    }
}
