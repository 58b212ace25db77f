package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_main.di.common_main_module.CommonMainComponent;
import com.valvorix.common.common_main.di.common_main_module.CommonMainComponent3;

/**
 * Turns CommonMainComponent3 into CommonMainComponent via AppComponentsModule.provideCommonMain.
 * ContentCoreFactory takes CommonMainComponent3 itself, not this output.
 */
public final class CommonMainFactory implements dagger.internal.Factory {
    private final AppComponentsModule module;
    private final dagger.internal.Provider commonMainProvider;

    public CommonMainFactory(AppComponentsModule appComponentsModule, dagger.internal.Provider commonMainProvider) {
        this.module = appComponentsModule;
        this.commonMainProvider = commonMainProvider;
    }

    public static CommonMainFactory create(AppComponentsModule appComponentsModule, dagger.internal.Provider commonMainProvider) {
        return new CommonMainFactory(appComponentsModule, commonMainProvider);
    }

    public static CommonMainComponent provideCommonMain(AppComponentsModule appComponentsModule, CommonMainComponent3 commonMainComponent3) {
        return (CommonMainComponent) dagger.internal.Preconditions.checkNotNullFromProvides(appComponentsModule.provideCommonMain(commonMainComponent3));
    }

    /**
     * Reads the source and calls the module again on each call.
     */
    @Override
    public CommonMainComponent get() {
        return provideCommonMain(this.module, (CommonMainComponent3) this.commonMainProvider.get());
    }
}
