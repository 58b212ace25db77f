/*
 * Sits at the start of the complaints chain. The ComplaintsComponent it returns is the type the
 * blog and chat factories consume as complaintsComponent. A failure inside the dependency provider
 * propagates out of get() before the module is called.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.example.feature_complaints_core.di.ComplaintsComponent;
import com.example.feature_complaints_core.di.ComplaintsCoreDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Turns ComplaintsCoreDependencies into a ComplaintsComponent through AppComponentsModule. Each get()
 * resolves the dependencies anew and caches nothing.
 */
public final class ComplaintsComponentFactory implements Factory<ComplaintsComponent> {
  private final AppComponentsModule module;

  private final Provider<ComplaintsCoreDependencies> dependencyProvider;

  /**
   * Stores the module and provider without checking either, so problems show up on the first
   * get().
   */
  public ComplaintsComponentFactory(AppComponentsModule module, Provider<ComplaintsCoreDependencies> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public ComplaintsComponent get() {
    return provideComplaints(module, dependencyProvider.get());
  }

  public static ComplaintsComponent provideComplaints(AppComponentsModule instance,
      ComplaintsCoreDependencies dependency) {
    // A null from provideComplaintsCore is reported as NullPointerException rather than returned.
    return Preconditions.checkNotNullFromProvides(instance.provideComplaintsCore(dependency));
  }

  public static ComplaintsComponentFactory create(AppComponentsModule module,
      Provider<ComplaintsCoreDependencies> dependencyProvider) {
    return new ComplaintsComponentFactory(module, dependencyProvider);
  }
}
