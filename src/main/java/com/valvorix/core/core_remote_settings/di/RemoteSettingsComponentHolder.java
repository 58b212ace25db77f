/*
 * Builds the remote settings component by hand in Dagger's generated form: get() gives a Factory,
 * create() gives a fresh component, and that component lazily makes and keeps one
 * RemoteSettingsRepository.
 */
package com.valvorix.core.core_remote_settings.di;

import com.valvorix.core.core_remote_settings.data.RemoteConfigSource;
import com.valvorix.core.core_remote_settings.data.RemoteSettingsRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * The remote settings component, written as Dagger would generate it: one RemoteSettingsRepository
 * per component.
 */
public final class RemoteSettingsComponentHolder {
    private RemoteSettingsComponentHolder() {
    }

    public static Factory get() {
        return new Factory();
    }

    public static final class Factory {
        public RemoteSettingsComponent create() {
            return new Impl();
        }
    }

    private static final class Impl extends RemoteSettingsComponent {
        /**
         * DoubleCheck makes the repository on the first getRemoteConfigSource call and returns
         * that same instance afterwards; a second create() gets a repository of its own.
         */
        private final Provider<RemoteConfigSource> remoteConfigSourceProvider =
                DoubleCheck.provider(RemoteSettingsRepository::new);

        @Override
        public RemoteConfigSource getRemoteConfigSource() {
            return remoteConfigSourceProvider.get();
        }
    }
}
