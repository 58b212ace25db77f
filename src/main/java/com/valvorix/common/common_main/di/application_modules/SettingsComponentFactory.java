/*
 * Provides the SettingsComponent that the other factories here take as input. get() fetches
 * SettingsCoreDependencies from its one provider and passes it through the static provideSettings
 * to AppComponentsModule.provideSettingsCore, whose result must not be null. No result is kept, so
 * each get() calls the module again.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.core.core_settings.di.SettingsComponent;
import com.valvorix.core.core_settings.di.SettingsCoreDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SettingsComponentFactory implements Factory {
    private final AppComponentsModule module;
    /**
     * This provider is asked only in get() and never at construction.
     */
    private final Provider settingsDepsProvider;

    public SettingsComponentFactory(AppComponentsModule appComponentsModule, Provider settingsDepsProvider) {
        this.module = appComponentsModule;
        this.settingsDepsProvider = settingsDepsProvider;
    }

    public static SettingsComponentFactory create(AppComponentsModule appComponentsModule, Provider settingsDepsProvider) {
        return new SettingsComponentFactory(appComponentsModule, settingsDepsProvider);
    }

    public static SettingsComponent provideSettings(AppComponentsModule appComponentsModule, SettingsCoreDependencies settingsCoreDependencies) {
        return Preconditions.checkNotNullFromProvides(appComponentsModule.provideSettingsCore(settingsCoreDependencies));
    }

    @Override
    public SettingsComponent get() {
        return provideSettings(this.module, (SettingsCoreDependencies) this.settingsDepsProvider.get());
    }
}
