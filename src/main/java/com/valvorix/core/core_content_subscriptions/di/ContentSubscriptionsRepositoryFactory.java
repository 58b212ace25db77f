/*
 * Produces the ContentSubscriptionsRepository by passing a NotificationSettingsSource and a
 * SettingsLocalSource to the module's provideSubscriptionsRepository. get resolves both providers
 * on each call and hands the values to provideRepository, which throws if the module returns null.
 * No instance is kept, so repeated get calls create separate repositories.
 */
package com.valvorix.core.core_content_subscriptions.di;

import com.valvorix.core.core_content_subscriptions.domain.repository.ContentSubscriptionsRepository;
import com.valvorix.core.core_network.source.NotificationSettingsSource;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ContentSubscriptionsRepositoryFactory implements Factory {
    private final ContentSubscriptionsModule module;
    private final Provider mainSettingsProvider;
    private final Provider backendApiProvider;

    /**
     * Takes the backend provider before the settings provider; the component's create call relies
     * on this order by passing the notification settings source first.
     */
    public ContentSubscriptionsRepositoryFactory(ContentSubscriptionsModule module, Provider backendApiProvider, Provider mainSettingsProvider) {
        this.module = module;
        this.backendApiProvider = backendApiProvider;
        this.mainSettingsProvider = mainSettingsProvider;
    }

    public static ContentSubscriptionsRepositoryFactory create(ContentSubscriptionsModule module, Provider backendApiProvider, Provider mainSettingsProvider) {
        return new ContentSubscriptionsRepositoryFactory(module, backendApiProvider, mainSettingsProvider);
    }

    public static ContentSubscriptionsRepository provideRepository(ContentSubscriptionsModule module, NotificationSettingsSource backendApi, SettingsLocalSource mainSettings) {
        return Preconditions.checkNotNullFromProvides(module.provideSubscriptionsRepository(backendApi, mainSettings));
    }

    @Override
    public ContentSubscriptionsRepository get() {
        return provideRepository(this.module, (NotificationSettingsSource) this.backendApiProvider.get(), (SettingsLocalSource) this.mainSettingsProvider.get());
    }
}
