package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.comments.di.CommentsDependencies;
import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.core.core_network.di.NetworkComponent;
import com.valvorix.core.core_settings.di.SettingsComponent;

/**
 * Builds CommentsDependencies from the network, app and settings components via
 * ApplicationModule.provideCommentsComponent.
 */
public final class CommentsFactory implements dagger.internal.c {
    private final ApplicationModule module;
    private final dagger.internal.g networkProvider;
    private final dagger.internal.g utilsProvider;
    private final dagger.internal.g settingsProvider;

    public CommentsFactory(ApplicationModule applicationModule, dagger.internal.g networkProvider, dagger.internal.g utilsProvider, dagger.internal.g settingsProvider) {
        this.module = applicationModule;
        this.networkProvider = networkProvider;
        this.utilsProvider = utilsProvider;
        this.settingsProvider = settingsProvider;
    }

    public static CommentsFactory create(ApplicationModule applicationModule, dagger.internal.g networkProvider, dagger.internal.g utilsProvider, dagger.internal.g settingsProvider) {
        return new CommentsFactory(applicationModule, networkProvider, utilsProvider, settingsProvider);
    }

    /**
     * Order is network, app, settings. ComplaintsFactory takes the same three types but puts the
     * app component first, so a call copied from one to the other needs reordering.
     */
    public static CommentsDependencies provideComments(ApplicationModule applicationModule, NetworkComponent networkComponent, AppComponent appComponent, SettingsComponent settingsComponent) {
        return (CommentsDependencies) dagger.internal.f.e(applicationModule.provideCommentsComponent(networkComponent, appComponent, settingsComponent));
    }

    /**
     * All three sources are read again on every call; nothing is kept between calls.
     */
    @Override
    public CommentsDependencies get() {
        return provideComments(this.module, (NetworkComponent) this.networkProvider.get(), (AppComponent) this.utilsProvider.get(), (SettingsComponent) this.settingsProvider.get());
    }
}
