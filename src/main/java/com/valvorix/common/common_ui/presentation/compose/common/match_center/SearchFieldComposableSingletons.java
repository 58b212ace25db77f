/*
 * Builds one composable lambda around SearchFieldIconLambda.INSTANCE in the static initializer,
 * keyed -920573678 like that lambda's trace event, and returns the same object from every
 * getSearchIcon call.
 */
package com.valvorix.common.common_ui.presentation.compose.common.match_center;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class SearchFieldComposableSingletons {
    public static final SearchFieldComposableSingletons INSTANCE = new SearchFieldComposableSingletons();
    private static Function2 searchIcon = ComposableLambdaKt.composableLambdaInstance(-920573678, false, SearchFieldIconLambda.INSTANCE);

    public final Function2 getSearchIcon() {
        return searchIcon;
    }
}
