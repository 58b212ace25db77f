/*
 * Supplies a MainFragmentStarter straight from AppModule.provideMainFragmentStarter, needing no
 * providers, and throws NullPointerException when the module returns null.
 */
package ru.pelrorex.dinamokiev.di;

import com.valvorix.common.common_main.domain.models.MainFragmentStarter;

public final class DomainModelsFactory implements dagger.internal.Factory {
  private final AppModule appComponent;

  public DomainModelsFactory(AppModule appComponent) {
    this.appComponent = appComponent;
  }

  public static DomainModelsFactory create(AppModule appComponent) {
    return new DomainModelsFactory(appComponent);
  }

  public static MainFragmentStarter provideDomainModels(AppModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideMainFragmentStarter());
  }

  @Override
  public MainFragmentStarter get() {
    // Calls the module anew each time, so any reuse depends on provideMainFragmentStarter.
    return provideDomainModels(appComponent);
  }
}
