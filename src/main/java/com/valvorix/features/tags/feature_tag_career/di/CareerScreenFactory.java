package com.valvorix.features.tags.feature_tag_career.di;

import com.valvorix.features.tags.feature_tag_career.presentation.screen.CareerScreenRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CareerScreenFactory implements Factory<CareerScreenRouter> {
    private final CareerModule module;

    public CareerScreenFactory(CareerModule module) {
        this.module = module;
    }

    @Override
    public CareerScreenRouter get() {
        return provideScreenRouter(module);
    }

    /**
     * Throws NullPointerException if the module returns null. Nothing is cached, so each get()
     * asks the module again.
     */
    public static CareerScreenRouter provideScreenRouter(CareerModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideScreenRouter());
    }

    public static CareerScreenFactory create(CareerModule module) {
        return new CareerScreenFactory(module);
    }
}
