/*
 * Works as a provider around AppComponentsModule.provideAuthCore: get() reads AuthDependencies
 * from authComponentProvider and returns the AuthComponent the module builds. ClubFeedFactory
 * takes AuthDependencies as its auth input, not this AuthComponent.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.core.core_auth.di.AuthDependencies;
import com.valvorix.core.core_auth.di.AuthComponent;

/**
 * Turns AuthDependencies into the AuthComponent built from them (AppComponentsModule.provideAuthCore).
 */
public final class AuthFactory implements dagger.internal.Factory {
    private final AppComponentsModule module;
    /**
     * Despite its name, this provider must yield AuthDependencies, the input type, because get()
     * casts its value to that type.
     */
    private final dagger.internal.Provider authComponentProvider;

    public AuthFactory(AppComponentsModule appComponentsModule, dagger.internal.Provider authComponentProvider) {
        this.module = appComponentsModule;
        this.authComponentProvider = authComponentProvider;
    }

    public static AuthFactory create(AppComponentsModule appComponentsModule, dagger.internal.Provider authComponentProvider) {
        return new AuthFactory(appComponentsModule, authComponentProvider);
    }

    public static AuthComponent provideAuth(AppComponentsModule appComponentsModule, AuthDependencies authDependencies) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(appComponentsModule.provideAuthCore(authDependencies));
    }

    @Override
    public AuthComponent get() {
        // Each call asks the provider again and re-runs provideAuthCore, since no instance is kept
        // here.
        return provideAuth(this.module, (AuthDependencies) this.authComponentProvider.get());
    }
}
