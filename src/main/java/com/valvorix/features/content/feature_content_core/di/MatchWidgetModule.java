/*
 * Supplies the MatchWidgetCreator from ContentModule.providesMatchWidgetInteractor, throwing
 * NullPointerException on a null result. ContentComponent calls it on every
 * matchWidgetInteractor() request without caching.
 */
package com.valvorix.features.content.feature_content_core.di;

import com.valvorix.features.content.feature_content_core.domain.interactor.match_widget.MatchWidgetCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("rawtypes")
public abstract class MatchWidgetModule implements Factory {
    public static MatchWidgetCreator provideMatchWidgetInteractor(
            ContentModule contentModule) {
        return Preconditions.checkNotNullFromProvides(contentModule.providesMatchWidgetInteractor());
    }
}
