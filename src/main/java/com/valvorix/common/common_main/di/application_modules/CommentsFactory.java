/*
 * Builds CommentsDependencies from a NetworkComponent, an AppComponent and a SettingsComponent.
 * get() resolves the three providers, casts their values and passes them through the static
 * provideComments to ApplicationModule.provideCommentsComponent, whose result must not be null.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.comments.di.CommentsDependencies;
import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.core.core_network.di.NetworkComponent;
import com.valvorix.core.core_settings.di.SettingsComponent;

public final class CommentsFactory implements dagger.internal.Factory {
    private final ApplicationModule module;
    private final dagger.internal.Provider networkProvider;
    private final dagger.internal.Provider utilsProvider;
    private final dagger.internal.Provider settingsProvider;

    /**
     * Parameter order is network, utils, settings, while ComplaintsFactory takes the same three
     * kinds of provider as utils, network, settings. The raw Provider type lets a swap compile, so
     * a mix-up shows only as a ClassCastException in get().
     */
    public CommentsFactory(ApplicationModule applicationModule, dagger.internal.Provider networkProvider, dagger.internal.Provider utilsProvider, dagger.internal.Provider settingsProvider) {
        this.module = applicationModule;
        this.networkProvider = networkProvider;
        this.utilsProvider = utilsProvider;
        this.settingsProvider = settingsProvider;
    }

    public static CommentsFactory create(ApplicationModule applicationModule, dagger.internal.Provider networkProvider, dagger.internal.Provider utilsProvider, dagger.internal.Provider settingsProvider) {
        return new CommentsFactory(applicationModule, networkProvider, utilsProvider, settingsProvider);
    }

    public static CommentsDependencies provideComments(ApplicationModule applicationModule, NetworkComponent networkComponent, AppComponent appComponent, SettingsComponent settingsComponent) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(applicationModule.provideCommentsComponent(networkComponent, appComponent, settingsComponent));
    }

    @Override
    public CommentsDependencies get() {
        // Each call resolves all three providers again, networkProvider first, and calls the
        // module again.
        return provideComments(this.module, (NetworkComponent) this.networkProvider.get(), (AppComponent) this.utilsProvider.get(), (SettingsComponent) this.settingsProvider.get());
    }
}
