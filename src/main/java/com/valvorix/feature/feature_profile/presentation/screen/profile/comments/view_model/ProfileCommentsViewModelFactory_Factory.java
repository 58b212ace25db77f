/*
 * Dagger factory that builds a ProfileCommentsViewModelFactory from seven providers. The
 * constructor and create() only store them. get() passes all seven, unresolved and in order A to
 * G, to a new ProfileCommentsViewModelFactory, so every call returns a separate instance and no
 * dependency is fetched here. The order is positional and must match that constructor's
 * parameters.
 */
package com.valvorix.feature.feature_profile.presentation.screen.profile.comments.view_model;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProfileCommentsViewModelFactory_Factory implements Factory {
    private final Provider providerA;
    private final Provider providerB;
    private final Provider providerC;
    private final Provider providerD;
    private final Provider providerE;
    private final Provider providerF;
    private final Provider providerG;

    public ProfileCommentsViewModelFactory_Factory(Provider providerA, Provider providerB, Provider providerC, Provider providerD, Provider providerE, Provider providerF, Provider providerG) {
        this.providerA = providerA;
        this.providerB = providerB;
        this.providerC = providerC;
        this.providerD = providerD;
        this.providerE = providerE;
        this.providerF = providerF;
        this.providerG = providerG;
    }

    public static ProfileCommentsViewModelFactory_Factory create(Provider providerA, Provider providerB, Provider providerC, Provider providerD, Provider providerE, Provider providerF, Provider providerG) {
        return new ProfileCommentsViewModelFactory_Factory(providerA, providerB, providerC, providerD, providerE, providerF, providerG);
    }

    /**
     * Parameters are javax.inject.Provider, so the stored dagger.internal.Provider fields go
     * straight in with no get() call.
     */
    public static ProfileCommentsViewModelFactory newInstance(javax.inject.Provider providerA, javax.inject.Provider providerB, javax.inject.Provider providerC, javax.inject.Provider providerD, javax.inject.Provider providerE, javax.inject.Provider providerF, javax.inject.Provider providerG) {
        return new ProfileCommentsViewModelFactory(providerA, providerB, providerC, providerD, providerE, providerF, providerG);
    }

    @Override
    public ProfileCommentsViewModelFactory get() {
        // Two calls produce two factories that share the same seven providers.
        return newInstance(this.providerA, this.providerB, this.providerC, this.providerD, this.providerE, this.providerF, this.providerG);
    }
}
