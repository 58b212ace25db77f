/*
 * Produces GetUserPageInteractor by fetching UserActions from its provider and handing it to the
 * module's UserAvatarInteractor method. get() delegates to the static provideInteractor, and
 * nothing is kept between calls, so every get() repeats the provider lookup and the module call. A
 * null result from the module stops at the check.
 */
package com.valvorix.feature.feature_profile.di;

import com.valvorix.feature.feature_profile.domain.interactor.user.GetUserPageInteractor;
import com.valvorix.feature.feature_profile.domain.interactor.user.UserActions;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UserPagingInteractorFactory implements Factory<GetUserPageInteractor> {
    private final FeatureProfileModule module;

    private final Provider<UserActions> provider;

    public UserPagingInteractorFactory(FeatureProfileModule module, Provider<UserActions> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static UserPagingInteractorFactory create(FeatureProfileModule module,
            Provider<UserActions> provider) {
        return new UserPagingInteractorFactory(module, provider);
    }

    public static GetUserPageInteractor provideInteractor(FeatureProfileModule module,
            UserActions actions) {
        // A null from UserAvatarInteractor becomes a NullPointerException here rather than a null
        // GetUserPageInteractor.
        return Preconditions.checkNotNullFromProvides(module.UserAvatarInteractor(actions));
    }

    @Override
    public GetUserPageInteractor get() {
        return provideInteractor(module, provider.get());
    }
}
