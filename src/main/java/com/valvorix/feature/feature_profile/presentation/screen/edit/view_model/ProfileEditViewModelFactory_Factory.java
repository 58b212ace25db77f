/*
 * Dagger factory that builds a ProfileEditViewModelFactory from eleven providers. Construction
 * only stores the providers. Each get() hands all eleven, unresolved, to a new
 * ProfileEditViewModelFactory, so no dependency is fetched here and every call returns a fresh
 * instance. The order A through K is positional and must match the constructor parameter order of
 * ProfileEditViewModelFactory. Swapping two providers of the same raw type would still compile but
 * would wire the wrong dependency.
 */
package com.valvorix.feature.feature_profile.presentation.screen.edit.view_model;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProfileEditViewModelFactory_Factory implements Factory {
    /**
     * The providers are held for the lifetime of this factory and never replaced; get() passes
     * them on as they are.
     */
    private final Provider providerA;
    private final Provider providerB;
    private final Provider providerC;
    private final Provider providerD;
    private final Provider providerE;
    private final Provider providerF;
    private final Provider providerG;
    private final Provider providerH;
    private final Provider providerI;
    private final Provider providerJ;
    private final Provider providerK;

    public ProfileEditViewModelFactory_Factory(Provider providerA, Provider providerB, Provider providerC, Provider providerD, Provider providerE, Provider providerF, Provider providerG, Provider providerH, Provider providerI, Provider providerJ, Provider providerK) {
        this.providerA = providerA;
        this.providerB = providerB;
        this.providerC = providerC;
        this.providerD = providerD;
        this.providerE = providerE;
        this.providerF = providerF;
        this.providerG = providerG;
        this.providerH = providerH;
        this.providerI = providerI;
        this.providerJ = providerJ;
        this.providerK = providerK;
    }

    /**
     * Static creation hook that keeps the constructor's positional order; no provider is read
     * here.
     */
    public static ProfileEditViewModelFactory_Factory create(Provider providerA, Provider providerB, Provider providerC, Provider providerD, Provider providerE, Provider providerF, Provider providerG, Provider providerH, Provider providerI, Provider providerJ, Provider providerK) {
        return new ProfileEditViewModelFactory_Factory(providerA, providerB, providerC, providerD, providerE, providerF, providerG, providerH, providerI, providerJ, providerK);
    }

    /**
     * Takes javax.inject.Provider, so get() can pass in the stored dagger.internal.Provider fields
     * directly without calling get() on any of them.
     */
    public static ProfileEditViewModelFactory newInstance(javax.inject.Provider providerA, javax.inject.Provider providerB, javax.inject.Provider providerC, javax.inject.Provider providerD, javax.inject.Provider providerE, javax.inject.Provider providerF, javax.inject.Provider providerG, javax.inject.Provider providerH, javax.inject.Provider providerI, javax.inject.Provider providerJ, javax.inject.Provider providerK) {
        return new ProfileEditViewModelFactory(providerA, providerB, providerC, providerD, providerE, providerF, providerG, providerH, providerI, providerJ, providerK);
    }

    @Override
    public ProfileEditViewModelFactory get() {
        // Passes providers rather than their values, so the built factory decides when each
        // dependency is fetched. Two get() calls give two distinct factories that share the same
        // eleven providers.
        return newInstance(this.providerA, this.providerB, this.providerC, this.providerD, this.providerE, this.providerF, this.providerG, this.providerH, this.providerI, this.providerJ, this.providerK);
    }
}
