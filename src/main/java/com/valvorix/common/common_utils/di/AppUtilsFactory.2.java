package com.valvorix.common.common_utils.di;

import android.content.Context;

import com.valvorix.common.common_utils.util.AppUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Abstract, with only a static method, so AppUtils is built through provideAppUtils from a given
 * context.
 */
public abstract class AppUtilsFactory implements Factory<AppUtils> {
    public static AppUtils provideAppUtils(AppModule appModule, Context context) {
        return (AppUtils) Preconditions.checkNotNullFromProvides(appModule.provideAppUtils(context));
    }
}
