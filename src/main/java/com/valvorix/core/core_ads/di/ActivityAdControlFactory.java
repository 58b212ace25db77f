package com.valvorix.core.core_ads.di;

import com.valvorix.core.core_ads.presentation.control.ActivityAdControl;
import dagger.internal.Preconditions;

/** Unscoped: the component asks the module again on every call. A null result throws. */
public abstract class ActivityAdControlFactory {
  public static ActivityAdControl provideActivityAdControl(AdsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideActivityAdControl());
  }
}
