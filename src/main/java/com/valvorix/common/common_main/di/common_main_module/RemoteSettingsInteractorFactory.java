/*
 * Creates a GetBottomNavigationRemoteSettingsInteractor by resolving RemoteSettingsDependencies
 * and a ResultHandler and passing them to
 * CommonMainModule.provideGetBottomNavigationRemoteSettingsInteractor. The providers and the
 * module are called again on every get(), with no caching here.
 */
package com.valvorix.common.common_main.di.common_main_module;

import com.valvorix.common.common_main.domain.interactor.GetBottomNavigationRemoteSettingsInteractor;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.core_remote_settings.di.RemoteSettingsDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RemoteSettingsInteractorFactory implements Factory {
    private final CommonMainModule module;
    private final Provider remoteSettingsProvider;
    private final Provider resultHandlerProvider;

    /**
     * The order is remote settings, then result handler. Both are raw Provider values, so a swap
     * compiles and fails only at the casts in get().
     */
    public RemoteSettingsInteractorFactory(CommonMainModule module, Provider remoteSettingsProvider, Provider resultHandlerProvider) {
        this.module = module;
        this.remoteSettingsProvider = remoteSettingsProvider;
        this.resultHandlerProvider = resultHandlerProvider;
    }

    public static RemoteSettingsInteractorFactory create(CommonMainModule module, Provider remoteSettingsProvider, Provider resultHandlerProvider) {
        return new RemoteSettingsInteractorFactory(module, remoteSettingsProvider, resultHandlerProvider);
    }

    /**
     * The parameters are resolved values. checkNotNullFromProvides rejects a null from the module
     * with a NullPointerException.
     */
    public static GetBottomNavigationRemoteSettingsInteractor provideRemoteSettingsInteractor(CommonMainModule module, RemoteSettingsDependencies remoteSettingsProvider, ResultHandler resultHandlerProvider) {
        return Preconditions.checkNotNullFromProvides(module.provideGetBottomNavigationRemoteSettingsInteractor(remoteSettingsProvider, resultHandlerProvider));
    }

    /**
     * Resolves the two providers in that order before delegating.
     */
    @Override
    public GetBottomNavigationRemoteSettingsInteractor get() {
        return provideRemoteSettingsInteractor(this.module, (RemoteSettingsDependencies) this.remoteSettingsProvider.get(), (ResultHandler) this.resultHandlerProvider.get());
    }
}
