/*
 * Builds CommonToolDependencies, the input type CommonToolApiFactory expects, from an Android
 * Context and an AppComponent by calling ApplicationModule.provideCommonToolComponent. get()
 * resolves both providers, context first, and delegates to the static provideCommonTool.
 */
package com.valvorix.common.common_main.di.application_modules;

import android.content.Context;
import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.common_tool.di.CommonToolDependencies;

public final class CommonToolFactory implements dagger.internal.Factory {
    private final ApplicationModule module;
    /**
     * Must yield an android.content.Context, which get() casts before the module call.
     */
    private final dagger.internal.Provider contextProvider;
    private final dagger.internal.Provider utilsProvider;

    public CommonToolFactory(ApplicationModule applicationModule, dagger.internal.Provider contextProvider, dagger.internal.Provider utilsProvider) {
        this.module = applicationModule;
        this.contextProvider = contextProvider;
        this.utilsProvider = utilsProvider;
    }

    public static CommonToolFactory create(ApplicationModule applicationModule, dagger.internal.Provider contextProvider, dagger.internal.Provider utilsProvider) {
        return new CommonToolFactory(applicationModule, contextProvider, utilsProvider);
    }

    public static CommonToolDependencies provideCommonTool(ApplicationModule applicationModule, Context context, AppComponent appComponent) {
        // A null from provideCommonToolComponent makes checkNotNullFromProvides throw
        // NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(applicationModule.provideCommonToolComponent(context, appComponent));
    }

    @Override
    public CommonToolDependencies get() {
        return provideCommonTool(this.module, (Context) this.contextProvider.get(), (AppComponent) this.utilsProvider.get());
    }
}
