/*
 * Produces a CommonToolApi from a CommonToolDependencies value that get() reads from
 * commonToolProvider, via AppComponentsModule.provideCommonTool. CommonToolDependencies is the
 * type CommonToolFactory returns, so this factory takes that output type as its input.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common_tool.di.CommonToolApi;
import com.valvorix.common_tool.di.CommonToolDependencies;

public final class CommonToolApiFactory implements dagger.internal.Factory {
    private final AppComponentsModule module;
    private final dagger.internal.Provider commonToolProvider;

    public CommonToolApiFactory(AppComponentsModule appComponentsModule, dagger.internal.Provider commonToolProvider) {
        this.module = appComponentsModule;
        this.commonToolProvider = commonToolProvider;
    }

    public static CommonToolApiFactory create(AppComponentsModule appComponentsModule, dagger.internal.Provider commonToolProvider) {
        return new CommonToolApiFactory(appComponentsModule, commonToolProvider);
    }

    /**
     * Named provideCommonToolApi, but the module method it calls is provideCommonTool; a null
     * result throws NullPointerException.
     */
    public static CommonToolApi provideCommonToolApi(AppComponentsModule appComponentsModule, CommonToolDependencies commonToolDependencies) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(appComponentsModule.provideCommonTool(commonToolDependencies));
    }

    @Override
    public CommonToolApi get() {
        return provideCommonToolApi(this.module, (CommonToolDependencies) this.commonToolProvider.get());
    }
}
