/*
 * Builds the InstagramInteractor from an InstagramRepository and coroutine dispatchers, taken from
 * raw providers when get() runs, through ContentModule.provideInstagramInteractor.
 * ContentComponent wraps this factory in a cached provider, so the repository and dispatchers are
 * resolved once per component. The static method serves code that already holds both.
 */
package com.valvorix.features.content.feature_content_core.di;

import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers;
import com.valvorix.features.content.feature_content_core.domain.interactor.instagram.InstagramInteractor;
import com.valvorix.features.content.feature_content_core.domain.repository.InstagramRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({"rawtypes"})
public final class InstagramInteractorFactory implements Factory {
    private final ContentModule contentModule;

    // Expected to yield an InstagramRepository. Because the provider is raw, a wrong type shows up
    // only as a ClassCastException in get().
    private final Provider instagramRepositoryProvider;

    private final Provider coroutinesProvider;

    public InstagramInteractorFactory(ContentModule contentModule,
            Provider instagramRepositoryProvider, Provider coroutinesProvider) {
        this.contentModule = contentModule;
        this.instagramRepositoryProvider = instagramRepositoryProvider;
        this.coroutinesProvider = coroutinesProvider;
    }

    @Override
    public InstagramInteractor get() {
        return provideInstagramInteractor(contentModule,
                (InstagramRepository) instagramRepositoryProvider.get(),
                (CoroutineDispatchers) coroutinesProvider.get());
    }

    public static InstagramInteractorFactory create(ContentModule contentModule,
            Provider instagramRepositoryProvider, Provider coroutinesProvider) {
        return new InstagramInteractorFactory(contentModule, instagramRepositoryProvider, coroutinesProvider);
    }

    public static InstagramInteractor provideInstagramInteractor(
            ContentModule instance, InstagramRepository instagramRepository,
            CoroutineDispatchers coroutineDispatchers) {
        // Throws NullPointerException if the module returns null, so callers never receive a null
        // interactor.
        return Preconditions.checkNotNullFromProvides(instance
                .provideInstagramInteractor(instagramRepository, coroutineDispatchers));
    }
}
