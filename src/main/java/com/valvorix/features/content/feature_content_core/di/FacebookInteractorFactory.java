/*
 * Turns the repository and dispatchers from two raw providers into the interactor through
 * ContentModule.providesFacebookInteractor, and checks the result for null. The constructor only
 * stores the three references, and both providers are resolved every time get() runs. In
 * ContentComponent that happens once, because this factory sits inside a cached provider.
 */
package com.valvorix.features.content.feature_content_core.di;

import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers;
import com.valvorix.features.content.feature_content_core.domain.interactor.facebook.FacebookInteractor;
import com.valvorix.features.content.feature_content_core.domain.repository.ContentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds a FacebookInteractor from the ContentRepository and the coroutine dispatchers.
 */
@SuppressWarnings({"rawtypes"})
public final class FacebookInteractorFactory implements Factory {
    private final ContentModule contentModule;

    // In ContentComponent this is the uncached facebookRepositoryProvider, so each get() here
    // builds the repository again through the module.
    private final Provider repositoryProvider;

    private final Provider coroutinesProvider;

    public FacebookInteractorFactory(ContentModule contentModule, Provider repositoryProvider,
            Provider coroutinesProvider) {
        this.contentModule = contentModule;
        this.repositoryProvider = repositoryProvider;
        this.coroutinesProvider = coroutinesProvider;
    }

    @Override
    public FacebookInteractor get() {
        // The repository is resolved before the dispatchers. A ClassCastException from either cast
        // means the component passed the providers in the wrong order.
        return provideFacebookInteractor(contentModule,
                (ContentRepository) repositoryProvider.get(),
                (CoroutineDispatchers) coroutinesProvider.get());
    }

    public static FacebookInteractorFactory create(ContentModule contentModule,
            Provider repositoryProvider, Provider coroutinesProvider) {
        return new FacebookInteractorFactory(contentModule, repositoryProvider, coroutinesProvider);
    }

    // The parameter named contentRepository has to be the ContentRepository, and the cast in get()
    // enforces that.
    public static FacebookInteractor provideFacebookInteractor(ContentModule instance,
            ContentRepository contentRepository, CoroutineDispatchers coroutineDispatchers) {
        return Preconditions.checkNotNullFromProvides(
                instance.providesFacebookInteractor(contentRepository, coroutineDispatchers));
    }
}
