/*
 * Builds the TikTokInteractor from a TikTokRepository and coroutine dispatchers through
 * ContentModule.provideTikTokInteractor. get() resolves the repository first, then the
 * dispatchers, and null-checks what the module returns. In ContentComponent this factory sits in a
 * cached provider, so the uncached TikTok repository is built only when the interactor is first
 * requested.
 */
package com.valvorix.features.content.feature_content_core.di;

import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers;
import com.valvorix.features.content.feature_content_core.domain.interactor.tik_tok.TikTokInteractor;
import com.valvorix.features.content.feature_content_core.domain.repository.TikTokRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings("rawtypes")
public final class TikTokInteractorFactory implements Factory {
    private final ContentModule contentModule;

    /**
     * A raw provider expected to yield a TikTokRepository. A wrong type compiles but fails with
     * ClassCastException in get().
     */
    private final Provider tikTokRepositoryProvider;

    private final Provider coroutinesProvider;

    public TikTokInteractorFactory(ContentModule contentModule, Provider tikTokRepositoryProvider,
            Provider coroutinesProvider) {
        this.contentModule = contentModule;
        this.tikTokRepositoryProvider = tikTokRepositoryProvider;
        this.coroutinesProvider = coroutinesProvider;
    }

    @Override
    public TikTokInteractor get() {
        return provideTikTokInteractor(contentModule,
                (TikTokRepository) tikTokRepositoryProvider.get(),
                (CoroutineDispatchers) coroutinesProvider.get());
    }

    public static TikTokInteractorFactory create(ContentModule contentModule,
            Provider tikTokRepositoryProvider, Provider coroutinesProvider) {
        return new TikTokInteractorFactory(contentModule, tikTokRepositoryProvider, coroutinesProvider);
    }

    public static TikTokInteractor provideTikTokInteractor(
            ContentModule instance, TikTokRepository tikTokRepository,
            CoroutineDispatchers coroutineDispatchers) {
        // A null from the module throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance
                .provideTikTokInteractor(tikTokRepository, coroutineDispatchers));
    }
}
