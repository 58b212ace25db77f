/*
 * Dagger factory that produces a SelectLanguageViewModelFactory from five providers. The providers
 * are stored at construction. On every get() they are forwarded, unresolved and in order A to E,
 * to a new SelectLanguageViewModelFactory. Each call therefore yields a distinct instance, and
 * fetching the dependencies is left to that object.
 */
package com.valvorix.feature.feature_profile.presentation.screen.language.view_model;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SelectLanguageViewModelFactory_Factory implements Factory {
    private final Provider providerA;
    private final Provider providerB;
    private final Provider providerC;
    private final Provider providerD;
    private final Provider providerE;

    public SelectLanguageViewModelFactory_Factory(Provider providerA, Provider providerB, Provider providerC, Provider providerD, Provider providerE) {
        this.providerA = providerA;
        this.providerB = providerB;
        this.providerC = providerC;
        this.providerD = providerD;
        this.providerE = providerE;
    }

    /**
     * Same positional provider order as the constructor; it only stores them.
     */
    public static SelectLanguageViewModelFactory_Factory create(Provider providerA, Provider providerB, Provider providerC, Provider providerD, Provider providerE) {
        return new SelectLanguageViewModelFactory_Factory(providerA, providerB, providerC, providerD, providerE);
    }

    /**
     * Takes javax.inject.Provider parameters, so the stored providers pass straight through
     * without get() being called on them.
     */
    public static SelectLanguageViewModelFactory newInstance(javax.inject.Provider providerA, javax.inject.Provider providerB, javax.inject.Provider providerC, javax.inject.Provider providerD, javax.inject.Provider providerE) {
        return new SelectLanguageViewModelFactory(providerA, providerB, providerC, providerD, providerE);
    }

    @Override
    public SelectLanguageViewModelFactory get() {
        return newInstance(this.providerA, this.providerB, this.providerC, this.providerD, this.providerE);
    }
}
