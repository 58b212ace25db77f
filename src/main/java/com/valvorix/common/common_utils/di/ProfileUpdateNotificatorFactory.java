/*
 * Supplies ProfileUpdateNotificator instances to Dagger by passing a CoroutineDispatchers, taken
 * from the stored provider, to AppModule.provideProfileUpdateNotificator. get() performs that
 * lookup and delegates to the static provide method, which also works standalone.
 */
package com.valvorix.common.common_utils.di;

import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers;
import com.valvorix.common.common_utils.ui.profile_update_notificator.ProfileUpdateNotificator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProfileUpdateNotificatorFactory implements Factory<ProfileUpdateNotificator> {
    /**
     * Holds the CoroutineDispatchers provider, despite the field name.
     */
    private final Provider<CoroutineDispatchers> coroutineContext;
    private final AppModule component;

    public ProfileUpdateNotificatorFactory(AppModule appModule, Provider<CoroutineDispatchers> dispatchersProvider) {
        this.component = appModule;
        this.coroutineContext = dispatchersProvider;
    }

    public static ProfileUpdateNotificatorFactory create(AppModule appModule, Provider<CoroutineDispatchers> dispatchersProvider) {
        return new ProfileUpdateNotificatorFactory(appModule, dispatchersProvider);
    }

    public static ProfileUpdateNotificator provideProfileUpdateNotificator(AppModule appModule, CoroutineDispatchers coroutineDispatchers) {
        // Throws a NullPointerException instead of returning null when the module yields nothing.
        return Preconditions.checkNotNullFromProvides(appModule.provideProfileUpdateNotificator(coroutineDispatchers));
    }

    @Override
    public ProfileUpdateNotificator get() {
        // Nothing is kept between calls; the provider and the module are both invoked each time.
        return provideProfileUpdateNotificator(this.component, this.coroutineContext.get());
    }
}
