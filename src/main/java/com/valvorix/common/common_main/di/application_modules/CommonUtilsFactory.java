package com.valvorix.common.common_main.di.application_modules;

import android.content.Context;
import com.valvorix.common.common_utils.di.AppDependencies;

/**
 * Builds AppDependencies from a Context, two strings and an int version via
 * provideCommonUtilsComponent.
 */
public final class CommonUtilsFactory implements dagger.internal.c {
    private final ApplicationModule module;
    private final dagger.internal.g contextProvider;
    private final dagger.internal.g prefsName;
    private final dagger.internal.g prefsKey;
    private final dagger.internal.g version;

    public CommonUtilsFactory(ApplicationModule applicationModule, dagger.internal.g contextProvider, dagger.internal.g prefsName, dagger.internal.g prefsKey, dagger.internal.g version) {
        this.module = applicationModule;
        this.contextProvider = contextProvider;
        this.prefsName = prefsName;
        this.prefsKey = prefsKey;
        this.version = version;
    }

    public static CommonUtilsFactory create(ApplicationModule applicationModule, dagger.internal.g contextProvider, dagger.internal.g prefsName, dagger.internal.g prefsKey, dagger.internal.g version) {
        return new CommonUtilsFactory(applicationModule, contextProvider, prefsName, prefsKey, version);
    }

    /**
     * prefsName and prefsKey are both String. Swapping them compiles and passes both casts, but
     * changes which value the module gets, so keep name before key.
     */
    public static AppDependencies provideCommonUtils(ApplicationModule applicationModule, Context context, String prefsName, String prefsKey, int version) {
        return (AppDependencies) dagger.internal.f.e(applicationModule.provideCommonUtilsComponent(context, prefsName, prefsKey, version));
    }

    /**
     * version is read as Integer and unboxed with intValue(), so a null from that source throws
     * NullPointerException here.
     */
    @Override
    public AppDependencies get() {
        return provideCommonUtils(this.module, (Context) this.contextProvider.get(), (String) this.prefsName.get(), (String) this.prefsKey.get(), ((Integer) this.version.get()).intValue());
    }
}
