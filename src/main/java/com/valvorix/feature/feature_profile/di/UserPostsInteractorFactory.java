/*
 * Provides GetUserPostsInteractor by pulling UserActions from a provider and giving it to the
 * module's UserDeleteInteractor method. The instance get() and the static provideInteractor share
 * one construction step. No interactor is stored, so each get() triggers a new provider lookup and
 * module call, and the result is null-checked.
 */
package com.valvorix.feature.feature_profile.di;

import com.valvorix.feature.feature_profile.domain.interactor.user.GetUserPostsInteractor;
import com.valvorix.feature.feature_profile.domain.interactor.user.UserActions;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UserPostsInteractorFactory implements Factory<GetUserPostsInteractor> {
    private final FeatureProfileModule module;

    private final Provider<UserActions> provider;

    public UserPostsInteractorFactory(FeatureProfileModule module, Provider<UserActions> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static UserPostsInteractorFactory create(FeatureProfileModule module,
            Provider<UserActions> provider) {
        return new UserPostsInteractorFactory(module, provider);
    }

    public static GetUserPostsInteractor provideInteractor(FeatureProfileModule module,
            UserActions actions) {
        // UserDeleteInteractor returning null raises a NullPointerException here, so no null is
        // injected.
        return Preconditions.checkNotNullFromProvides(module.UserDeleteInteractor(actions));
    }

    @Override
    public GetUserPostsInteractor get() {
        return provideInteractor(module, provider.get());
    }
}
