package com.valvorix.common.common_ui.presentation.compose.common;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class CommonViewsSingletons {
    public static final CommonViewsSingletons INSTANCE;
    private static Function2 iconLambda;

    static {
        CommonViewsSingletons commonViewsSingletons = new CommonViewsSingletons();
        INSTANCE = commonViewsSingletons;
        // The icon lambda is built once when the class loads, and the same instance is returned to
        // every caller. Its key matches the trace key used inside IconComposable.
        iconLambda = ComposableLambdaKt.composableLambdaInstance(1474645854, false, IconComposable.INSTANCE);
    }

    public final Function2 getIconLambda() {
        return iconLambda;
    }
}
