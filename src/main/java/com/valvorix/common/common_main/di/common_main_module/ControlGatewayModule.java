/*
 * A static method gets a CatfishPromoViewController from CommonMainModule.provideControl without
 * inputs and passes it through Preconditions.checkNotNullFromProvides.
 */
package com.valvorix.common.common_main.di.common_main_module;

import com.valvorix.common.common_main.presentation.control.CatfishPromoViewController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ControlGatewayModule implements Factory<CatfishPromoViewController> {
  public static CatfishPromoViewController provideControlGateway(CommonMainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideControl());
  }
}
