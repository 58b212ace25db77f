/*
 * Builds a GetLatestUpdateAttemptAppVersionInteractor from a SettingsComponent and a ResultHandler
 * via CommonMainModule.provideGetLatestUpdateAttemptAppVersionInteractor. Both providers are
 * resolved and the module is called on each get().
 */
package com.valvorix.common.common_main.di.common_main_module;

import com.valvorix.common.common_main.domain.interactor.GetLatestUpdateAttemptAppVersionInteractor;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.core_settings.di.SettingsComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SettingsInteractorFactory implements Factory {
    private final CommonMainModule module;
    private final Provider settingsProvider;
    private final Provider resultHandlerProvider;

    /**
     * The settings provider comes first and the result handler second. Both are raw Provider
     * values, so the order is checked only by the casts in get().
     */
    public SettingsInteractorFactory(CommonMainModule module, Provider settingsProvider, Provider resultHandlerProvider) {
        this.module = module;
        this.settingsProvider = settingsProvider;
        this.resultHandlerProvider = resultHandlerProvider;
    }

    public static SettingsInteractorFactory create(CommonMainModule module, Provider settingsProvider, Provider resultHandlerProvider) {
        return new SettingsInteractorFactory(module, settingsProvider, resultHandlerProvider);
    }

    /**
     * Receives resolved instances. A null module result turns into a NullPointerException from
     * checkNotNullFromProvides rather than being returned.
     */
    public static GetLatestUpdateAttemptAppVersionInteractor provideSettingsInteractor(CommonMainModule module, SettingsComponent settingsProvider, ResultHandler resultHandlerProvider) {
        return Preconditions.checkNotNullFromProvides(module.provideGetLatestUpdateAttemptAppVersionInteractor(settingsProvider, resultHandlerProvider));
    }

    /**
     * Resolves settings before the result handler, matching the parameter order.
     */
    @Override
    public GetLatestUpdateAttemptAppVersionInteractor get() {
        return provideSettingsInteractor(this.module, (SettingsComponent) this.settingsProvider.get(), (ResultHandler) this.resultHandlerProvider.get());
    }
}
