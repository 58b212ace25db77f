/*
 * Supplies a DarkModeDetector built by AppModule.provideDarkModeDetector. The detector depends on
 * a DarkModeConfig, which is drawn from the stored provider at the moment get() runs rather than
 * when the factory is created. That provider may itself be backed by DarkModeConfigFactory.
 */
package com.valvorix.common.common_utils.di;

import com.valvorix.common.common_utils.detectiton.dark_mode.DarkModeConfig;
import com.valvorix.common.common_utils.detectiton.dark_mode.DarkModeDetector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DarkModeDetectorFactory implements Factory<DarkModeDetector> {
    private final AppModule component;
    private final Provider<DarkModeConfig> darkModeConfig;

    public DarkModeDetectorFactory(AppModule appModule, Provider<DarkModeConfig> darkModeConfigProvider) {
        this.component = appModule;
        this.darkModeConfig = darkModeConfigProvider;
    }

    public static DarkModeDetectorFactory create(AppModule appModule, Provider<DarkModeConfig> darkModeConfigProvider) {
        return new DarkModeDetectorFactory(appModule, darkModeConfigProvider);
    }

    public static DarkModeDetector provideDarkModeDetector(AppModule appModule, DarkModeConfig darkModeConfig) {
        // checkNotNullFromProvides turns a null module result into a NullPointerException, so
        // callers always get a detector.
        return Preconditions.checkNotNullFromProvides(appModule.provideDarkModeDetector(darkModeConfig));
    }

    @Override
    public DarkModeDetector get() {
        // The config provider is asked first and its value passed straight through; both it and
        // the module run on every call.
        return provideDarkModeDetector(this.component, this.darkModeConfig.get());
    }
}
