/*
 * Supplies the int from AppModule.provideIconResId, boxed to Integer by get().
 */
package ru.pelrorex.dinamokiev.di;

public final class IntegerFactory implements dagger.internal.Factory {
  private final AppModule appComponent;

  public IntegerFactory(AppModule appComponent) {
    this.appComponent = appComponent;
  }

  public static int provideInteger(AppModule instance) {
    // A primitive cannot be null, so unlike the other factories this one skips
    // checkNotNullFromProvides.
    return instance.provideIconResId();
  }

  public static IntegerFactory create(AppModule appComponent) {
    return new IntegerFactory(appComponent);
  }

  @Override
  public Integer get() {
    return provideInteger(appComponent);
  }
}
