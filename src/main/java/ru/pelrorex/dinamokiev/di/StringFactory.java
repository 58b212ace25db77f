/*
 * Supplies the String returned by AppModule.provideAppId, needing no providers and calling the
 * module on every get().
 */
package ru.pelrorex.dinamokiev.di;

public final class StringFactory implements dagger.internal.Factory {
  private final AppModule appComponent;

  public StringFactory(AppModule appComponent) {
    this.appComponent = appComponent;
  }

  public static String provideString(AppModule instance) {
    // A null from provideAppId throws NullPointerException instead of being returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAppId());
  }

  public static StringFactory create(AppModule appComponent) {
    return new StringFactory(appComponent);
  }

  @Override
  public String get() {
    return provideString(appComponent);
  }
}
