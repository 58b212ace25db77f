/*
 * Supplies a String from AppModule.provideAppName, reading a Context from its provider on each
 * get() and rejecting a null result.
 */
package ru.pelrorex.dinamokiev.di;

import android.content.Context;

public final class ContextStringFactory implements dagger.internal.Factory {
  private final AppModule appComponent;

  private final dagger.internal.Provider contextProvider;

  public ContextStringFactory(AppModule appComponent, dagger.internal.Provider contextProvider) {
    this.appComponent = appComponent;
    this.contextProvider = contextProvider;
  }

  /**
   * Despite the method name, the value is whatever provideAppName returns for the context; a null
   * result throws NullPointerException.
   */
  public static String provideContextString(AppModule instance, Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAppName(context));
  }

  public static ContextStringFactory create(AppModule appComponent, dagger.internal.Provider contextProvider) {
    return new ContextStringFactory(appComponent, contextProvider);
  }

  @Override
  public String get() {
    return provideContextString(appComponent, (Context)contextProvider.get());
  }
}
