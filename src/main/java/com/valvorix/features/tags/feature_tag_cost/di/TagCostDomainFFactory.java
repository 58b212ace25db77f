/*
 * Supplies a TagCostListener: get() resolves the AnalyticsTracker provider and passes the tracker
 * to TagCostModule.provideTagCostListener, caching nothing between calls.
 */
package com.valvorix.features.tags.feature_tag_cost.di;

import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.features.tags.feature_tag_cost.domain.TagCostListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TagCostDomainFFactory implements Factory<TagCostListener> {
  private final TagCostModule module;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public TagCostDomainFFactory(TagCostModule module,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.module = module;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  /**
   * Each call resolves the tracker and asks the module again; no listener is kept between calls.
   */
  @Override
  public TagCostListener get() {
    return provideTagCostListener(module, analyticsTrackerProvider.get());
  }

  public static TagCostDomainFFactory create(TagCostModule module,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new TagCostDomainFFactory(module, analyticsTrackerProvider);
  }

  /**
   * Throws NullPointerException if the module method returns null.
   */
  public static TagCostListener provideTagCostListener(TagCostModule instance,
      AnalyticsTracker analyticsTracker) {
    return Preconditions.checkNotNullFromProvides(instance.provideTagCostListener(analyticsTracker));
  }
}
