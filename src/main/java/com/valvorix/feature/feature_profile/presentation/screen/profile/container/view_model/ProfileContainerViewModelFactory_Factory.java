/*
 * Dagger factory that builds a ProfileContainerViewModelFactory from twelve stored providers. The
 * first eleven are forwarded unresolved, in order A to K, and only the built object fetches from
 * them. The twelfth is read on every get() and must yield a NavigatorHolder. If it does not, the cast throws
 * ClassCastException before anything is constructed. Every call returns a new instance.
 */
package com.valvorix.feature.feature_profile.presentation.screen.profile.container.view_model;

import com.github.terrakok.cicerone.NavigatorHolder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProfileContainerViewModelFactory_Factory implements Factory {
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
    /**
     * The only provider whose get() is called inside this class, once per get() of this factory.
     */
    private final Provider providerL;

    /**
     * Stores references only, with no null checks; a null providerL fails with a
     * NullPointerException at get().
     */
    public ProfileContainerViewModelFactory_Factory(Provider providerA, Provider providerB, Provider providerC, Provider providerD, Provider providerE, Provider providerF, Provider providerG, Provider providerH, Provider providerI, Provider providerJ, Provider providerK, Provider providerL) {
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
        this.providerL = providerL;
    }

    /**
     * Static counterpart of the constructor with the same twelve-provider order; no provider is
     * read here.
     */
    public static ProfileContainerViewModelFactory_Factory create(Provider providerA, Provider providerB, Provider providerC, Provider providerD, Provider providerE, Provider providerF, Provider providerG, Provider providerH, Provider providerI, Provider providerJ, Provider providerK, Provider providerL) {
        return new ProfileContainerViewModelFactory_Factory(providerA, providerB, providerC, providerD, providerE, providerF, providerG, providerH, providerI, providerJ, providerK, providerL);
    }

    /**
     * Mixed signature: eleven javax.inject.Provider parameters, then a resolved NavigatorHolder named router, in
     * the exact order the built constructor expects.
     */
    public static ProfileContainerViewModelFactory newInstance(javax.inject.Provider providerA, javax.inject.Provider providerB, javax.inject.Provider providerC, javax.inject.Provider providerD, javax.inject.Provider providerE, javax.inject.Provider providerF, javax.inject.Provider providerG, javax.inject.Provider providerH, javax.inject.Provider providerI, javax.inject.Provider providerJ, javax.inject.Provider providerK, NavigatorHolder router) {
        return new ProfileContainerViewModelFactory(providerA, providerB, providerC, providerD, providerE, providerF, providerG, providerH, providerI, providerJ, providerK, router);
    }

    @Override
    public ProfileContainerViewModelFactory get() {
        // The last dependency is passed as an instance, not as a provider
        return newInstance(this.providerA, this.providerB, this.providerC, this.providerD, this.providerE, this.providerF, this.providerG, this.providerH, this.providerI, this.providerJ, this.providerK, (NavigatorHolder) this.providerL.get());
    }
}
