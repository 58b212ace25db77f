/*
 * Builds AppDependencies from a Context, two strings and an int version by calling
 * ApplicationModule.provideCommonUtilsComponent. The output is AppDependencies, not the
 * AppComponent that ClubFeedFactory, CommentsFactory and other factories here take. get() resolves
 * the four providers in order and delegates to the static provideCommonUtils.
 */
package com.valvorix.common.common_main.di.application_modules;

import android.content.Context;
import com.valvorix.common.common_utils.di.AppDependencies;

public final class CommonUtilsFactory implements dagger.internal.Factory {
    private final ApplicationModule module;
    private final dagger.internal.Provider contextProvider;
    /**
     * These are providers, not values: prefsName and prefsKey each yield a String, and version
     * yields a boxed Integer.
     */
    private final dagger.internal.Provider prefsName;
    private final dagger.internal.Provider prefsKey;
    private final dagger.internal.Provider version;

    public CommonUtilsFactory(ApplicationModule applicationModule, dagger.internal.Provider contextProvider, dagger.internal.Provider prefsName, dagger.internal.Provider prefsKey, dagger.internal.Provider version) {
        this.module = applicationModule;
        this.contextProvider = contextProvider;
        this.prefsName = prefsName;
        this.prefsKey = prefsKey;
        this.version = version;
    }

    public static CommonUtilsFactory create(ApplicationModule applicationModule, dagger.internal.Provider contextProvider, dagger.internal.Provider prefsName, dagger.internal.Provider prefsKey, dagger.internal.Provider version) {
        return new CommonUtilsFactory(applicationModule, contextProvider, prefsName, prefsKey, version);
    }

    public static AppDependencies provideCommonUtils(ApplicationModule applicationModule, Context context, String prefsName, String prefsKey, int version) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(applicationModule.provideCommonUtilsComponent(context, prefsName, prefsKey, version));
    }

    @Override
    public AppDependencies get() {
        // intValue() unboxes the version. A provider yielding Integer 3 passes 3, a null throws
        // NullPointerException before the module is called, and a non-Integer fails the cast.
        return provideCommonUtils(this.module, (Context) this.contextProvider.get(), (String) this.prefsName.get(), (String) this.prefsKey.get(), ((Integer) this.version.get()).intValue());
    }
}
