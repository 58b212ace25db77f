/*
 * Obtains a DarkModeConfig from AppModule.provideDarkModeConfig for Dagger. The module method
 * takes no arguments, so the factory stores only the module.
 */
package com.valvorix.common.common_utils.di;

import com.valvorix.common.common_utils.detectiton.dark_mode.DarkModeConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DarkModeConfigFactory implements Factory<DarkModeConfig> {
    private final AppModule component;

    public DarkModeConfigFactory(AppModule appModule) {
        this.component = appModule;
    }

    public static DarkModeConfigFactory create(AppModule appModule) {
        return new DarkModeConfigFactory(appModule);
    }

    public static DarkModeConfig provideDarkModeConfig(AppModule appModule) {
        // A null from the module is rejected with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(appModule.provideDarkModeConfig());
    }

    @Override
    public DarkModeConfig get() {
        // Each call goes back to the module; no result is kept.
        return provideDarkModeConfig(this.component);
    }
}
