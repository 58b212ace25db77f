/*
 * Supplies an AdminComponent to Dagger: get() asks its single provider for an AdminApi and hands
 * it to ApplicationApisModule.provideAdminApi, whose result must not be null.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.admin.di.AdminApi;
import com.valvorix.common.common_bl.admin.di.AdminComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AdminComponentFactory implements Factory {
    private final ApplicationApisModule module;
    private final Provider provider;

    public AdminComponentFactory(ApplicationApisModule module, Provider provider) {
        this.module = module;
        this.provider = provider;
    }

    public static AdminComponent provideAdmin(ApplicationApisModule module, AdminApi api) {
        // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
        // a null never reaches dependents.
        return Preconditions.checkNotNullFromProvides(module.provideAdminApi(api));
    }

    public static AdminComponentFactory create(ApplicationApisModule module, Provider provider) {
        return new AdminComponentFactory(module, provider);
    }

    @Override
    public AdminComponent get() {
        return provideAdmin(this.module, (AdminApi) this.provider.get());
    }
}
