/*
 * Builds AppInitialData for Dagger by resolving a Context, a LanguageRepository and a
 * SettingsComponent from three providers on every get() call and passing them to
 * AppInitialDataModule.provideAppInitialData. The static provideAppInitialData does the same work
 * with values already in hand, and create is a static counterpart of the constructor.
 */
package com.valvorix.common.common_main.di.application_modules;

import android.content.Context;
import com.valvorix.common.common_models.domain.app_initialize.AppInitialData;
import com.valvorix.common.common_utils.language.LanguageRepository;
import com.valvorix.core.core_settings.di.SettingsComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppInitialDataFactory implements Factory {
    private final AppInitialDataModule module;
    /**
     * The three providers are untyped, so the constructor cannot check what they yield; a provider
     * passed in the wrong position only fails with a ClassCastException inside get().
     */
    private final Provider contextProvider;
    private final Provider languageProvider;
    private final Provider settingsProvider;

    public AppInitialDataFactory(AppInitialDataModule module, Provider contextProvider, Provider languageProvider, Provider settingsProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.languageProvider = languageProvider;
        this.settingsProvider = settingsProvider;
    }

    public static AppInitialDataFactory create(AppInitialDataModule module, Provider contextProvider, Provider languageProvider, Provider settingsProvider) {
        return new AppInitialDataFactory(module, contextProvider, languageProvider, settingsProvider);
    }

    public static AppInitialData provideAppInitialData(AppInitialDataModule module, Context context, LanguageRepository language, SettingsComponent settings) {
        // A null from the module is rejected here with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideAppInitialData(context, language, settings));
    }

    @Override
    public AppInitialData get() {
        return provideAppInitialData(this.module, (Context) this.contextProvider.get(), (LanguageRepository) this.languageProvider.get(), (SettingsComponent) this.settingsProvider.get());
    }
}
