/*
 * Builds LanguageManager instances for Dagger via AppModule.provideLanguageManager. The Context it
 * needs is drawn from the stored provider each time get() runs. The static provide method serves
 * callers that already hold a Context.
 */
package com.valvorix.common.common_utils.di;

import android.content.Context;

import com.valvorix.common.common_utils.language.LanguageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LanguageManagerFactory implements Factory<LanguageManager> {
    private final Provider<Context> context;
    private final AppModule component;

    public LanguageManagerFactory(AppModule appModule, Provider<Context> contextProvider) {
        this.component = appModule;
        this.context = contextProvider;
    }

    public static LanguageManagerFactory create(AppModule appModule, Provider<Context> contextProvider) {
        return new LanguageManagerFactory(appModule, contextProvider);
    }

    public static LanguageManager provideLanguageManager(AppModule appModule, Context context) {
        // A null LanguageManager from the module becomes a NullPointerException here, never a
        // returned null.
        return Preconditions.checkNotNullFromProvides(appModule.provideLanguageManager(context));
    }

    @Override
    public LanguageManager get() {
        // The Context is resolved at call time, not when the factory is constructed.
        return provideLanguageManager(this.component, this.context.get());
    }
}
