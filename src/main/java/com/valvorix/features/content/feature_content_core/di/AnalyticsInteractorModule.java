/*
 * Holds a static provision for AnalyticsInteractor that passes the given tracker to
 * ContentModule.provideAnalyticsTracker and rejects a null result.
 */
package com.valvorix.features.content.feature_content_core.di;

import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.features.content.feature_content_core.domain.interactor.analytics.AnalyticsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("rawtypes")
public abstract class AnalyticsInteractorModule implements Factory {
    public static AnalyticsInteractor provideAnalyticsInteractor(
            ContentModule contentModule,
            AnalyticsTracker analyticsTracker) {
        // Nothing is cached here, so each call goes back to the module, as
        // ContentComponent.analyticsInteractor() does on every request.
        return Preconditions.checkNotNullFromProvides(contentModule.provideAnalyticsTracker(analyticsTracker));
    }
}
