/*
 * A static method returns the AppUpdateChecker from CommonMainModule.provideUpdatePresenter
 * through Preconditions.checkNotNullFromProvides. It needs no inputs and keeps no state.
 */
package com.valvorix.common.common_main.di.common_main_module;

import com.valvorix.common.common_main.presentation.update.AppUpdateChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class UpdatePresenterModule implements Factory<AppUpdateChecker> {
  public static AppUpdateChecker provideUpdatePresenter(CommonMainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideUpdatePresenter());
  }
}
