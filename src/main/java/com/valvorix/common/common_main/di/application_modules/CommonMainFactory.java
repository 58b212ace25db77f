/*
 * get() reads the input from commonMainProvider and delegates to the static provideCommonMain,
 * which can also be called directly with a value already in hand. Nothing is kept between calls,
 * so each get() runs the module method again.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_main.di.common_main_module.CommonMainComponent;
import com.valvorix.common.common_main.di.common_main_module.CommonMainDependencies;

/**
 * Turns CommonMainDependencies into CommonMainComponent via AppComponentsModule.provideCommonMain.
 * ContentCoreFactory takes CommonMainDependencies itself, not this output.
 */
public final class CommonMainFactory implements dagger.internal.Factory {
    private final AppComponentsModule module;
    /**
     * Must yield CommonMainDependencies; any other value fails the cast in get() with
     * ClassCastException.
     */
    private final dagger.internal.Provider commonMainProvider;

    public CommonMainFactory(AppComponentsModule appComponentsModule, dagger.internal.Provider commonMainProvider) {
        this.module = appComponentsModule;
        this.commonMainProvider = commonMainProvider;
    }

    public static CommonMainFactory create(AppComponentsModule appComponentsModule, dagger.internal.Provider commonMainProvider) {
        return new CommonMainFactory(appComponentsModule, commonMainProvider);
    }

    public static CommonMainComponent provideCommonMain(AppComponentsModule appComponentsModule, CommonMainDependencies commonMainDependencies) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(appComponentsModule.provideCommonMain(commonMainDependencies));
    }

    @Override
    public CommonMainComponent get() {
        return provideCommonMain(this.module, (CommonMainDependencies) this.commonMainProvider.get());
    }
}
