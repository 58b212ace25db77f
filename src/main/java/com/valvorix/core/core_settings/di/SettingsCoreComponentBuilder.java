/*
 * Hand-written Dagger-style component for the settings core. The builder takes the host's
 * SettingsCoreDependencies, and the component hands out the four local settings sources, each
 * built by SettingsCoreModule around one shared settings DataStore.
 */
package com.valvorix.core.core_settings.di;

import android.content.Context;

import androidx.datastore.core.DataStore;

import com.valvorix.core.core_settings.Settings;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.data.network_settings.NetworkSettingsLocalSource;
import com.valvorix.core.core_settings.data.saved_sports.SavedSportsLocalSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * The settings core component, written as Dagger would generate it from SettingsCoreModule: the
 * settings DataStore is a singleton, every source is made anew on each request.
 */
public final class SettingsCoreComponentBuilder {
    private SettingsCoreDependencies dependencies;

    private SettingsCoreComponentBuilder() {
    }

    public static SettingsCoreComponentBuilder builder() {
        return new SettingsCoreComponentBuilder();
    }

    public SettingsCoreComponentBuilder dependencies(SettingsCoreDependencies dependencies) {
        // A null argument fails here at once rather than later in build().
        this.dependencies = Preconditions.checkNotNull(dependencies);
        return this;
    }

    public SettingsCoreComponent build() {
        // Throws IllegalStateException if dependencies() was never called.
        Preconditions.checkBuilderRequirement(dependencies, SettingsCoreDependencies.class);
        return new Impl(new SettingsCoreModule(), dependencies);
    }

    private static final class Impl extends SettingsCoreComponent {
        private final SettingsCoreModule module;
        private final SettingsCoreDependencies dependencies;
        private final Provider<DataStore<Settings>> dataStoreProvider;

        Impl(SettingsCoreModule module, SettingsCoreDependencies dependencies) {
            this.module = module;
            this.dependencies = dependencies;
            // DoubleCheck creates the DataStore on first use and reuses it for every source.
            // DataStore refuses more than one active instance per file, so building one per
            // request would fail. The host context is read only at that first use.
            this.dataStoreProvider = DoubleCheck.provider(() -> Preconditions.checkNotNullFromProvides(
                    module.provideSettingsDataStore(Preconditions.checkNotNullFromComponent(dependencies.getContext()))));
        }

        @Override
        public SettingsLocalSource getMainSettings() {
            // Unlike the DataStore, a new SettingsLocalSource is built on each call;
            // checkNotNullFromComponent throws if the host returns null for a dependency.
            return module.provideSettingsLocalSource(dataStoreProvider.get(),
                    Preconditions.checkNotNullFromComponent(dependencies.getLanguageRepository()),
                    Preconditions.checkNotNullFromComponent(dependencies.getMainDispatchers()));
        }

        @Override
        public UserDataLocalSource getUserSettings() {
            return module.provideUserDataLocalSource(dataStoreProvider.get());
        }

        @Override
        public NetworkSettingsLocalSource getNetworkSettings() {
            return module.provideNetworkSettingsLocalSource(dataStoreProvider.get());
        }

        @Override
        public SavedSportsLocalSource getSavedSports() {
            // Calls getMainSettings, so each saved sports source gets its own new main settings
            // source, plus a new mapper on each call.
            return module.provideSavedSportsLocalSource(getMainSettings(), dataStoreProvider.get(),
                    module.provideSettingsMapper());
        }
    }
}
