/*
 * Provides a ShakeDetector by resolving the AppComponent and handing it to
 * CommonMainModule.provideShakeDetector. It does this again on every get(), so this class holds no
 * instance.
 */
package com.valvorix.common.common_main.di.common_main_module;

import com.valvorix.common.common_utils.detectiton.shake_detector.ShakeDetector;
import com.valvorix.common.common_utils.di.AppComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ShakeDetectorFactory implements Factory {
    private final CommonMainModule module;
    private final Provider commonUtilsProvider;

    /**
     * Keeps the provider unresolved, so nothing is created at construction.
     */
    public ShakeDetectorFactory(CommonMainModule module, Provider commonUtilsProvider) {
        this.module = module;
        this.commonUtilsProvider = commonUtilsProvider;
    }

    public static ShakeDetectorFactory create(CommonMainModule module, Provider commonUtilsProvider) {
        return new ShakeDetectorFactory(module, commonUtilsProvider);
    }

    /**
     * A null from the module raises a NullPointerException through checkNotNullFromProvides.
     */
    public static ShakeDetector provideShakeDetector(CommonMainModule module, AppComponent commonUtilsProvider) {
        return Preconditions.checkNotNullFromProvides(module.provideShakeDetector(commonUtilsProvider));
    }

    /**
     * Casts the resolved provider value to AppComponent before delegating.
     */
    @Override
    public ShakeDetector get() {
        return provideShakeDetector(this.module, (AppComponent) this.commonUtilsProvider.get());
    }
}
