/*
 * Stores the two Lazy handles in BaseFlagmanMainFragment's fields without resolving them, so the
 * wrapped objects are only created when the fragment first calls get on them.
 */
package com.valvorix.common.common_main.presentation;

import dagger.Lazy;

public abstract class BaseFlagmanMainFragmentInjector {

    public static void injectFlagmanProvider(BaseFlagmanMainFragment instance, Lazy flagmanProvider) {
        instance.flagmanProvider = flagmanProvider;
    }

    public static void injectFlagmanListenerProvider(
        BaseFlagmanMainFragment instance,
        Lazy flagmanListenerProvider
    ) {
        instance.flagmanListenerProvider = flagmanListenerProvider;
    }
}
