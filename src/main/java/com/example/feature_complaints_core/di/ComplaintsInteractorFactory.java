/*
 * Builds a ComplaintsInteractor on demand by handing the repository, dispatchers and user settings
 * to ComplaintsModule.provideInteractor. create and the constructor only store the providers, so
 * nothing is resolved until get runs. Each get pulls fresh values from all three providers and
 * then delegates to the static provideInteractor, which callers can also use directly with ready
 * instances.
 */
package com.example.feature_complaints_core.di;

import com.example.feature_complaints_core.domain.interactor.ComplaintsInteractor;
import com.example.feature_complaints_core.domain.repository.ComplaintsRepository;
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ComplaintsInteractorFactory implements Factory {
    private final ComplaintsModule module;

    private final Provider repositoryProvider;

    private final Provider dispatchersProvider;

    private final Provider userSettingsProvider;

    public ComplaintsInteractorFactory(ComplaintsModule module, Provider repositoryProvider,
            Provider dispatchersProvider, Provider userSettingsProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.dispatchersProvider = dispatchersProvider;
        this.userSettingsProvider = userSettingsProvider;
    }

    public static ComplaintsInteractor provideInteractor(ComplaintsModule instance,
            ComplaintsRepository repository, CoroutineDispatchers coroutineDispatchers,
            UserDataLocalSource userSettings) {
        // The module method does the real construction; this wrapper only passes its result
        // through Preconditions.checkNotNullFromProvides and casts it.
        return Preconditions.checkNotNullFromProvides(instance.provideInteractor(repository, coroutineDispatchers, userSettings));
    }

    public static ComplaintsInteractorFactory create(ComplaintsModule module,
            Provider repositoryProvider, Provider dispatchersProvider, Provider userSettingsProvider) {
        return new ComplaintsInteractorFactory(module, repositoryProvider, dispatchersProvider, userSettingsProvider);
    }

    @Override
    public ComplaintsInteractor get() {
        // Argument order must match provideInteractor: repository, then dispatchers, then user
        // settings. The casts assume each provider yields that type.
        return provideInteractor(this.module, (ComplaintsRepository)this.repositoryProvider.get(), (CoroutineDispatchers)this.dispatchersProvider.get(), (UserDataLocalSource)this.userSettingsProvider.get());
    }
}
