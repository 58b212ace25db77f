/*
 * Supplies MainFeedDependencies built by ApplicationModule.provideMainFeedComponent from three
 * upstream objects: the AppComponent, the core SettingsComponent and the NetworkComponent. Each
 * get() resolves all three providers, then calls the module once.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.main_feed.di.MainFeedDependencies;
import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.core.core_network.di.NetworkComponent;
import com.valvorix.core.core_settings.di.SettingsComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MainFeedFactory implements Factory {
    private final ApplicationModule module;

    private final Provider utilsProvider;

    private final Provider settingsProvider;

    private final Provider networkProvider;

    /**
     * Parameter order is utils, settings, network; as all three are raw Providers, swapping two
     * still compiles and fails only at the casts in get().
     */
    public MainFeedFactory(ApplicationModule module, Provider utilsProvider,
            Provider settingsProvider, Provider networkProvider) {
        this.module = module;
        this.utilsProvider = utilsProvider;
        this.settingsProvider = settingsProvider;
        this.networkProvider = networkProvider;
    }

    public static MainFeedFactory create(ApplicationModule module, Provider utilsProvider,
            Provider settingsProvider, Provider networkProvider) {
        return new MainFeedFactory(module, utilsProvider, settingsProvider, networkProvider);
    }

    public static MainFeedDependencies provideMainFeed(ApplicationModule instance, AppComponent utils,
            SettingsComponent settings, NetworkComponent network) {
        return Preconditions.checkNotNullFromProvides(instance.provideMainFeedComponent(utils, settings, network));
    }

    @Override
    public MainFeedDependencies get() {
        // Java evaluates the arguments left to right, so utils is resolved before settings and
        // network, and an exception from one provider stops the later ones from being called.
        return provideMainFeed(module, (AppComponent) this.utilsProvider.get(), (SettingsComponent) this.settingsProvider.get(), (NetworkComponent) this.networkProvider.get());
    }
}
