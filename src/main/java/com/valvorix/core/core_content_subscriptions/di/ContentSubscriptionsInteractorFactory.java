/*
 * Produces the ContentSubscriptionManager for Dagger by calling the module's
 * provideSubscriptionManager. get resolves five providers (repository, user settings, push
 * settings and both dispatcher types) and passes the values to provideInteractor, which calls the
 * module and rejects a null result. This factory caches nothing; in the component it sits behind
 * DoubleCheck, which limits it to one call per component.
 */
package com.valvorix.core.core_content_subscriptions.di;

import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers;
import com.valvorix.common.common_utils.coroutines.MainDispatchers;
import com.valvorix.core.core_content_subscriptions.domain.interactor.ContentSubscriptionManager;
import com.valvorix.core.core_content_subscriptions.domain.repository.ContentSubscriptionsRepository;
import com.valvorix.core.core_network.source.PushSettingsSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ContentSubscriptionsInteractorFactory implements Factory {
    private final ContentSubscriptionsModule module;
    private final Provider repositoryProvider;
    private final Provider dispatchersProvider;
    private final Provider userSettingsProvider;
    private final Provider mainDispatchersProvider;
    private final Provider pushSettingsProvider;

    /**
     * Constructor parameters run repository, user settings, push settings, dispatchers, main
     * dispatchers, matching create and the component's call; the field declarations follow a
     * different order.
     */
    public ContentSubscriptionsInteractorFactory(ContentSubscriptionsModule module, Provider repositoryProvider, Provider userSettingsProvider, Provider pushSettingsProvider, Provider dispatchersProvider, Provider mainDispatchersProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.userSettingsProvider = userSettingsProvider;
        this.pushSettingsProvider = pushSettingsProvider;
        this.dispatchersProvider = dispatchersProvider;
        this.mainDispatchersProvider = mainDispatchersProvider;
    }

    public static ContentSubscriptionsInteractorFactory create(ContentSubscriptionsModule module, Provider repositoryProvider, Provider userSettingsProvider, Provider pushSettingsProvider, Provider dispatchersProvider, Provider mainDispatchersProvider) {
        return new ContentSubscriptionsInteractorFactory(module, repositoryProvider, userSettingsProvider, pushSettingsProvider, dispatchersProvider, mainDispatchersProvider);
    }

    public static ContentSubscriptionManager provideInteractor(ContentSubscriptionsModule module, ContentSubscriptionsRepository repository, UserDataLocalSource userSettings, PushSettingsSource pushSettings, CoroutineDispatchers dispatchers, MainDispatchers mainDispatchers) {
        // provideInteractor takes dispatchers before mainDispatchers but passes mainDispatchers
        // first to the module method, so the two arguments swap places here. A null return from
        // the module makes checkNotNullFromProvides throw.
        return Preconditions.checkNotNullFromProvides(module.provideSubscriptionManager(repository, userSettings, pushSettings, mainDispatchers, dispatchers));
    }

    @Override
    public ContentSubscriptionManager get() {
        return provideInteractor(this.module, (ContentSubscriptionsRepository) this.repositoryProvider.get(), (UserDataLocalSource) this.userSettingsProvider.get(), (PushSettingsSource) this.pushSettingsProvider.get(), (CoroutineDispatchers) this.dispatchersProvider.get(), (MainDispatchers) this.mainDispatchersProvider.get());
    }
}
