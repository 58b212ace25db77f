/*
 * Builds GetDiscussionsInteractor objects for injection by taking a DiscussionsRepository from its
 * provider and passing it to the module's discussionsSubscribeInteractor method. get() goes
 * through the static provideInteractor, so instance and static callers share one path. Nothing is
 * cached: each get() asks the provider again and calls the module again.
 */
package com.valvorix.feature.feature_profile.di;

import com.valvorix.feature.feature_profile.domain.interactor.discussions.GetDiscussionsInteractor;
import com.valvorix.feature.feature_profile.domain.repository.DiscussionsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DiscussionInteractorFactory implements Factory<GetDiscussionsInteractor> {
    private final FeatureProfileModule module;

    private final Provider<DiscussionsRepository> provider;

    public DiscussionInteractorFactory(FeatureProfileModule module,
            Provider<DiscussionsRepository> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static DiscussionInteractorFactory create(FeatureProfileModule module,
            Provider<DiscussionsRepository> provider) {
        return new DiscussionInteractorFactory(module, provider);
    }

    public static GetDiscussionsInteractor provideInteractor(FeatureProfileModule module,
            DiscussionsRepository repository) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so a null never reaches an injection site.
        return Preconditions.checkNotNullFromProvides(module.discussionsSubscribeInteractor(repository));
    }

    @Override
    public GetDiscussionsInteractor get() {
        return provideInteractor(module, provider.get());
    }
}
