package com.valvorix.common.common_utils.di;

import com.valvorix.common.common_utils.util.TransfersUtil;

public abstract class AppUtilsFactory implements dagger.internal.c<TransfersUtil> {
    /**
     * Needs nothing but the module. It returns TransfersUtil whatever the method is called.
     */
    public static TransfersUtil provideAppUtils(AppModule instance) {
        return dagger.internal.f.e(instance.provideTransfersUtil());
    }
}
