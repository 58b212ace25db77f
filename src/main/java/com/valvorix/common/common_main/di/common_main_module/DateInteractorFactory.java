/*
 * Produces a DateInteractor from four resolved dependencies: DateUtils,
 * GetCurrentUserInfoInteractor, RemoteConfigSource and SettingsDomain. It delegates to
 * CommonMainModule.provideGetEndTimeIfFacebookAuthorizedInteractor. Each get() resolves all four
 * providers afresh and calls the module method again, so this class keeps no instance.
 */
package com.valvorix.common.common_main.di.common_main_module;

import com.valvorix.common.common_bl.settings.domain.SettingsDomain;
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor;
import com.valvorix.common.common_main.domain.interactor.DateInteractor;
import com.valvorix.common.common_utils.date.DateUtils;
import com.valvorix.core.core_remote_settings.data.RemoteConfigSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DateInteractorFactory implements Factory {
    private final CommonMainModule module;
    private final Provider dateProvider;
    private final Provider userDomainProvider;
    private final Provider remoteSettingsDataProvider;
    private final Provider settingsDomainProvider;

    /**
     * The providers are stored in the order the module method takes its arguments. Because they
     * are raw Provider values, passing them in another order compiles and then fails with
     * ClassCastException in get().
     */
    public DateInteractorFactory(CommonMainModule module, Provider dateProvider, Provider userDomainProvider, Provider remoteSettingsDataProvider, Provider settingsDomainProvider) {
        this.module = module;
        this.dateProvider = dateProvider;
        this.userDomainProvider = userDomainProvider;
        this.remoteSettingsDataProvider = remoteSettingsDataProvider;
        this.settingsDomainProvider = settingsDomainProvider;
    }

    public static DateInteractorFactory create(CommonMainModule module, Provider dateProvider, Provider userDomainProvider, Provider remoteSettingsDataProvider, Provider settingsDomainProvider) {
        return new DateInteractorFactory(module, dateProvider, userDomainProvider, remoteSettingsDataProvider, settingsDomainProvider);
    }

    /**
     * The parameters are already-resolved values. A null module result becomes a
     * NullPointerException from checkNotNullFromProvides.
     */
    public static DateInteractor provideDateInteractor(CommonMainModule module, DateUtils dateProvider, GetCurrentUserInfoInteractor userDomainProvider, RemoteConfigSource remoteSettingsDataProvider, SettingsDomain settingsDomainProvider) {
        return Preconditions.checkNotNullFromProvides(module.provideGetEndTimeIfFacebookAuthorizedInteractor(dateProvider, userDomainProvider, remoteSettingsDataProvider, settingsDomainProvider));
    }

    /**
     * Calls the providers in declaration order: date, user, remote settings, then settings domain.
     */
    @Override
    public DateInteractor get() {
        return provideDateInteractor(this.module, (DateUtils) this.dateProvider.get(), (GetCurrentUserInfoInteractor) this.userDomainProvider.get(), (RemoteConfigSource) this.remoteSettingsDataProvider.get(), (SettingsDomain) this.settingsDomainProvider.get());
    }
}
