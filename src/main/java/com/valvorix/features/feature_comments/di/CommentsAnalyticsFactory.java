/*
 * Supplies a CommentsAnalyticsInteractor by asking FeatureCommentsModule to build one from an
 * AnalyticsTracker. `get` pulls the tracker from the stored provider and hands both to the static
 * proxy, which callers that already hold a tracker can also use directly.
 */
package com.valvorix.features.feature_comments.di;

import com.example.feature_comments_api.domain.interactor.analytics.CommentsAnalyticsInteractor;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CommentsAnalyticsFactory implements Factory {
  private final FeatureCommentsModule component;

  private final Provider analyticsProvider;

  public CommentsAnalyticsFactory(FeatureCommentsModule component,
      Provider analyticsProvider) {
    this.component = component;
    this.analyticsProvider = analyticsProvider;
  }

  public static CommentsAnalyticsInteractor proxyProvideAnalytics(FeatureCommentsModule instance,
      AnalyticsTracker analytics) {
    return Preconditions.checkNotNullFromProvides(instance.provideCommentsAnalyticsInteractor(analytics));
  }

  public static CommentsAnalyticsFactory create(FeatureCommentsModule component,
      Provider analyticsProvider) {
    return new CommentsAnalyticsFactory(component, analyticsProvider);
  }

  @Override
  public CommentsAnalyticsInteractor get() {
    // Every call fetches a new value from the provider and calls the module again, because the
    // factory keeps no result between calls. The cast assumes the provider yields an
    // AnalyticsTracker.
    return proxyProvideAnalytics(component, (AnalyticsTracker) analyticsProvider.get());
  }
}
