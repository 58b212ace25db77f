package com.valvorix.core.core_ads.di;

import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder;
import com.valvorix.core.core_ads.presentation.control.VisibilityControl;
import dagger.internal.Preconditions;

/** Unscoped: the component asks the module again on every call. A null result throws. */
public abstract class VisibilityControlFactory {
  public static VisibilityControl provideVisibilityControl(AdsModule instance, AppTypeHolder appTypeHolder) {
    return Preconditions.checkNotNullFromProvides(instance.provideVisibilityControl(appTypeHolder));
  }
}
