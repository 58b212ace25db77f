/*
 * Builds AuthNotificationController instances for Dagger by passing a CoroutineDispatchers,
 * obtained from the stored provider, to AppModule.provideAuthNotification. The static provide
 * method can be called directly when the dispatchers are already at hand. create is just a static
 * form of the constructor.
 */
package com.valvorix.common.common_utils.di;

import com.valvorix.common.common_utils.auth.notification.AuthNotificationController;
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AuthNotificationFactory implements Factory<AuthNotificationController> {
    private final AppModule component;
    private final Provider<CoroutineDispatchers> contextProvider;

    public AuthNotificationFactory(AppModule appModule, Provider<CoroutineDispatchers> dispatchersProvider) {
        this.component = appModule;
        this.contextProvider = dispatchersProvider;
    }

    public static AuthNotificationController provideAuthNotification(AppModule appModule, CoroutineDispatchers coroutineDispatchers) {
        // A null from the module is turned into a NullPointerException at this point rather than
        // being returned.
        return Preconditions.checkNotNullFromProvides(appModule.provideAuthNotification(coroutineDispatchers));
    }

    public static AuthNotificationFactory create(AppModule appModule, Provider<CoroutineDispatchers> dispatchersProvider) {
        return new AuthNotificationFactory(appModule, dispatchersProvider);
    }

    @Override
    public AuthNotificationController get() {
        // The dispatchers provider is asked anew on every call, and the module method runs each
        // time.
        return provideAuthNotification(this.component, this.contextProvider.get());
    }
}
