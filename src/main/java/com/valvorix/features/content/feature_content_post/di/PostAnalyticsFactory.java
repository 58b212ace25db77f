/*
 * Supplies PostAnalyticsInteractor objects by passing an AnalyticsTracker to
 * ContentPostModule.provideAnalyticsInteractor. The tracker provider is stored by create and
 * queried once per get call.
 */
package com.valvorix.features.content.feature_content_post.di;

import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.features.content.feature_content_post.domain.interactor.analytics.PostAnalyticsInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PostAnalyticsFactory implements Factory<PostAnalyticsInteractor> {

  private final ContentPostModule module;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public PostAnalyticsFactory(ContentPostModule module, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.module = module;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static PostAnalyticsFactory create(ContentPostModule module,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new PostAnalyticsFactory(module, analyticsTrackerProvider);
  }

  /**
   * Used by get and by outside callers that hold a tracker directly. If provideAnalyticsInteractor
   * returns null, checkNotNullFromProvides throws a NullPointerException rather than returning it.
   */
  public static PostAnalyticsInteractor providePostAnalytics(ContentPostModule instance,
      AnalyticsTracker analyticsTracker) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsInteractor(analyticsTracker));
  }

  /**
   * Nothing is cached here: every call reaches the module again.
   */
  @Override
  public PostAnalyticsInteractor get() {
    return providePostAnalytics(module, analyticsTrackerProvider.get());
  }
}
