package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.core.core_auth.di.AuthComponent2;
import com.valvorix.core.core_auth.di.AuthDependencies;

/**
 * Turns an AuthComponent2 into AuthDependencies, the type ClubFeedFactory takes. Mind the
 * direction: the component is the input and the dependencies type is the output.
 */
public final class AuthFactory implements dagger.internal.Factory {
    private final AppComponentsModule module;
    private final dagger.internal.Provider authComponentProvider;

    public AuthFactory(AppComponentsModule appComponentsModule, dagger.internal.Provider authComponentProvider) {
        this.module = appComponentsModule;
        this.authComponentProvider = authComponentProvider;
    }

    public static AuthFactory create(AppComponentsModule appComponentsModule, dagger.internal.Provider authComponentProvider) {
        return new AuthFactory(appComponentsModule, authComponentProvider);
    }

    public static AuthDependencies provideAuth(AppComponentsModule appComponentsModule, AuthComponent2 authComponent2) {
        return (AuthDependencies) dagger.internal.Preconditions.checkNotNullFromProvides(appComponentsModule.provideAuthCore(authComponent2));
    }

    /**
     * Each call reads the source again and calls provideAuthCore again.
     */
    @Override
    public AuthDependencies get() {
        return provideAuth(this.module, (AuthComponent2) this.authComponentProvider.get());
    }
}
