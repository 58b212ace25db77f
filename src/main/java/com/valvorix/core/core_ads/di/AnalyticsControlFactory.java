package com.valvorix.core.core_ads.di;

import com.valvorix.core.core_ads.presentation.control.AdContainerControl;
import dagger.internal.Preconditions;

/** Unscoped: the component asks the module again on every call. A null result throws. */
public abstract class AnalyticsControlFactory {
  public static AdContainerControl provideAnalyticsControl(AdsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsControl());
  }
}
