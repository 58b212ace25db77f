/*
 * Supplies GetUserByNameInteractor by taking UserActions from a provider and passing it to the
 * module's UserLoadInteractor method, with a null check on the result. Each get() asks the
 * provider again and builds a new interactor through the module. The static provideInteractor lets
 * callers that already hold the module skip the factory instance.
 */
package com.valvorix.feature.feature_profile.di;

import com.valvorix.feature.feature_profile.domain.interactor.user.GetUserByNameInteractor;
import com.valvorix.feature.feature_profile.domain.interactor.user.UserActions;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UserInteractorFactory implements Factory<GetUserByNameInteractor> {
    private final FeatureProfileModule module;

    private final Provider<UserActions> provider;

    public UserInteractorFactory(FeatureProfileModule module, Provider<UserActions> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static UserInteractorFactory create(FeatureProfileModule module,
            Provider<UserActions> provider) {
        return new UserInteractorFactory(module, provider);
    }

    public static GetUserByNameInteractor provideInteractor(FeatureProfileModule module,
            UserActions actions) {
        // If UserLoadInteractor returns null, this throws a NullPointerException instead of
        // injecting null.
        return Preconditions.checkNotNullFromProvides(module.UserLoadInteractor(actions));
    }

    @Override
    public GetUserByNameInteractor get() {
        return provideInteractor(module, provider.get());
    }
}
