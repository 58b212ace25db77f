/*
 * A static method turns an AppTypeHolder into a ContextMenuController through
 * CommonMainModule.provideAppTypeControl and Preconditions.checkNotNullFromProvides.
 */
package com.valvorix.common.common_main.di.common_main_module;

import com.valvorix.common.common_main.presentation.control.ContextMenuController;
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ControlModule implements Factory<ContextMenuController> {
  public static ContextMenuController provideControl(CommonMainModule instance,
      AppTypeHolder appType) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppTypeControl(appType));
  }
}
