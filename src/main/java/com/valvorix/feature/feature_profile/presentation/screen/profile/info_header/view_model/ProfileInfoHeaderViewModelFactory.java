/*
 * Dagger factory that creates the header's view model factory (InfoHeaderViewModelFactory) from six
 * stored providers. Each get() passes all six, unresolved and in order A to F, to a new
 * ProfileInfoHeaderViewModel. Every call therefore yields a separate view model, and resolving the
 * dependencies is left to that view model.
 */
package com.valvorix.feature.feature_profile.presentation.screen.profile.info_header.view_model;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProfileInfoHeaderViewModelFactory implements Factory {
    private final Provider providerA;
    private final Provider providerB;
    private final Provider providerC;
    private final Provider providerD;
    private final Provider providerE;
    private final Provider providerF;

    public ProfileInfoHeaderViewModelFactory(Provider providerA, Provider providerB, Provider providerC, Provider providerD, Provider providerE, Provider providerF) {
        this.providerA = providerA;
        this.providerB = providerB;
        this.providerC = providerC;
        this.providerD = providerD;
        this.providerE = providerE;
        this.providerF = providerF;
    }

    public static ProfileInfoHeaderViewModelFactory create(Provider providerA, Provider providerB, Provider providerC, Provider providerD, Provider providerE, Provider providerF) {
        return new ProfileInfoHeaderViewModelFactory(providerA, providerB, providerC, providerD, providerE, providerF);
    }

    /**
     * Static builder taking javax.inject.Provider, so the stored providers pass through without
     * any get() call.
     */
    public static InfoHeaderViewModelFactory newInstance(javax.inject.Provider providerA, javax.inject.Provider providerB, javax.inject.Provider providerC, javax.inject.Provider providerD, javax.inject.Provider providerE, javax.inject.Provider providerF) {
        return new InfoHeaderViewModelFactory(providerA, providerB, providerC, providerD, providerE, providerF);
    }

    @Override
    public InfoHeaderViewModelFactory get() {
        // Nothing is cached, so keeping one view model per screen is up to whoever calls get().
        return newInstance(this.providerA, this.providerB, this.providerC, this.providerD, this.providerE, this.providerF);
    }
}
