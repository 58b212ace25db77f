/*
 * Exposes two static module calls with the same name: one without arguments that yields
 * TransfersUtil, and one taking a Context that yields AppUtils. Both reject null module results.
 */
package com.valvorix.common.common_utils.di;

import android.content.Context;

import com.valvorix.common.common_utils.util.AppUtils;
import com.valvorix.common.common_utils.util.TransfersUtil;

import dagger.internal.Preconditions;

public abstract class AppUtilsFactory implements dagger.internal.Factory<TransfersUtil> {
    /**
     * This overload calls provideTransfersUtil, despite the method name, and never touches a
     * Context.
     */
    public static TransfersUtil provideAppUtils(AppModule instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideTransfersUtil());
    }

    /**
     * With a context it builds AppUtils through provideAppUtils from the given context.
     */
    public static AppUtils provideAppUtils(AppModule appModule, Context context) {
        return Preconditions.checkNotNullFromProvides(appModule.provideAppUtils(context));
    }
}
