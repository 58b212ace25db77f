/*
 * get() resolves an AppComponent, a NetworkComponent and a SettingsComponent, in that order. It
 * passes them through the static provideComplaints to
 * ApplicationModule.provideComplaintsCoreComponent, whose result must not be null. The inputs are
 * the same three types CommentsFactory uses, but here AppComponent comes first instead of
 * NetworkComponent.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.example.feature_complaints_core.di.ComplaintsCoreDependencies;
import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.core.core_network.di.NetworkComponent;
import com.valvorix.core.core_settings.di.SettingsComponent;

/**
 * Builds ComplaintsCoreDependencies through ApplicationModule.provideComplaintsCoreComponent. This
 * output type differs from the ComplaintsComponent that ClubFeedFactory consumes.
 */
public final class ComplaintsFactory implements dagger.internal.Factory {
    private final ApplicationModule module;
    private final dagger.internal.Provider utilsProvider;
    private final dagger.internal.Provider networkProvider;
    private final dagger.internal.Provider settingsProvider;

    /**
     * Parameter order is utils, network, settings. A caller copying CommentsFactory's order
     * (network, utils, settings) still compiles because the providers are raw. It then fails only
     * in get(), when the AppComponent cast meets a NetworkComponent, unless that value implements
     * both.
     */
    public ComplaintsFactory(ApplicationModule applicationModule, dagger.internal.Provider utilsProvider, dagger.internal.Provider networkProvider, dagger.internal.Provider settingsProvider) {
        this.module = applicationModule;
        this.utilsProvider = utilsProvider;
        this.networkProvider = networkProvider;
        this.settingsProvider = settingsProvider;
    }

    public static ComplaintsFactory create(ApplicationModule applicationModule, dagger.internal.Provider utilsProvider, dagger.internal.Provider networkProvider, dagger.internal.Provider settingsProvider) {
        return new ComplaintsFactory(applicationModule, utilsProvider, networkProvider, settingsProvider);
    }

    public static ComplaintsCoreDependencies provideComplaints(ApplicationModule applicationModule, AppComponent appComponent, NetworkComponent networkComponent, SettingsComponent settingsComponent) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(applicationModule.provideComplaintsCoreComponent(appComponent, networkComponent, settingsComponent));
    }

    @Override
    public ComplaintsCoreDependencies get() {
        return provideComplaints(this.module, (AppComponent) this.utilsProvider.get(), (NetworkComponent) this.networkProvider.get(), (SettingsComponent) this.settingsProvider.get());
    }
}
