/*
 * Holds a single shared composable lambda that renders the unavailable-content view. It is created
 * once when the class loads and exposed through getContentLambda, so every caller reuses the same
 * instance.
 */
package com.valvorix.features.content.feature_content_core.presentation.adapter.delegate;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class CommonContentDelegateLambdas {
    public static final CommonContentDelegateLambdas INSTANCE = new CommonContentDelegateLambdas();
    /**
     * The key equals the one ContentDelegateLambda passes to its trace events, and false creates
     * the lambda as not tracked.
     */
    private static Function2 contentLambda = ComposableLambdaKt.composableLambdaInstance(-1035944782, false, ContentDelegateLambda.INSTANCE);

    public final Function2 getContentLambda() {
        return contentLambda;
    }
}
