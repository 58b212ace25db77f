/*
 * Builds a ShakeDetector through AppModule, passing the context and the MainDispatchers instance
 * straight through; Dagger's not-null check turns a null result into an immediate failure.
 */
package com.valvorix.common.common_utils.di;

import android.content.Context;

import com.valvorix.common.common_utils.coroutines.MainDispatchers;
import com.valvorix.common.common_utils.detectiton.shake_detector.ShakeDetector;

public abstract class ShakeDetectorFactory implements dagger.internal.Factory<ShakeDetector> {
    public static ShakeDetector provideShakeDetector(AppModule instance, Context context, MainDispatchers appScopeProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideShakeDetector(context, appScopeProvider));
    }
}
