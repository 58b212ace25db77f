/*
 * Dagger factory whose get() builds a NotificationsViewModelFactory, not an object of its own
 * class name, from six stored providers. The providers are kept from construction and forwarded
 * unresolved, in positional order A to F, on every call. Each get() therefore returns a new
 * instance, and the built object decides when to read each dependency.
 */
package com.valvorix.feature.feature_profile.presentation.screen.notifications.view_model;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProfileNotificationsViewModelFactory implements Factory {
    private final Provider providerA;
    private final Provider providerB;
    private final Provider providerC;
    private final Provider providerD;
    private final Provider providerE;
    private final Provider providerF;

    /**
     * Only stores the providers; nothing is fetched at construction.
     */
    public ProfileNotificationsViewModelFactory(Provider providerA, Provider providerB, Provider providerC, Provider providerD, Provider providerE, Provider providerF) {
        this.providerA = providerA;
        this.providerB = providerB;
        this.providerC = providerC;
        this.providerD = providerD;
        this.providerE = providerE;
        this.providerF = providerF;
    }

    public static ProfileNotificationsViewModelFactory create(Provider providerA, Provider providerB, Provider providerC, Provider providerD, Provider providerE, Provider providerF) {
        return new ProfileNotificationsViewModelFactory(providerA, providerB, providerC, providerD, providerE, providerF);
    }

    /**
     * Static builder used by get(). It accepts javax.inject.Provider, so the stored providers are
     * passed on without being resolved.
     */
    public static NotificationsViewModelFactory newInstance(javax.inject.Provider providerA, javax.inject.Provider providerB, javax.inject.Provider providerC, javax.inject.Provider providerD, javax.inject.Provider providerE, javax.inject.Provider providerF) {
        return new NotificationsViewModelFactory(providerA, providerB, providerC, providerD, providerE, providerF);
    }

    @Override
    public NotificationsViewModelFactory get() {
        return newInstance(this.providerA, this.providerB, this.providerC, this.providerD, this.providerE, this.providerF);
    }
}
