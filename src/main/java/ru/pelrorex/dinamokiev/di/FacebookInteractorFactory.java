/*
 * Builds the data provider type imported above by passing a Context from contextProvider to the
 * held module's provider method on each get(). A null result from the module throws
 * NullPointerException, so get() never returns null.
 */
package ru.pelrorex.dinamokiev.di;

import android.content.Context;

import com.valvorix.features.content.feature_content_core.domain.interactor.facebook.FacebookDataProvider;

public final class FacebookInteractorFactory implements dagger.internal.Factory {
  /**
   * Holds a separate module type rather than the AppModule that most factories in this package
   * use.
   */
  private final FacebookDataModule facebookModule;

  private final dagger.internal.Provider contextProvider;

  public FacebookInteractorFactory(FacebookDataModule facebookModule, dagger.internal.Provider contextProvider) {
    this.facebookModule = facebookModule;
    this.contextProvider = contextProvider;
  }

  public static FacebookInteractorFactory create(FacebookDataModule facebookModule,
      dagger.internal.Provider contextProvider) {
    return new FacebookInteractorFactory(facebookModule, contextProvider);
  }

  public static FacebookDataProvider provideFacebook(FacebookDataModule instance, Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideFacebookDataProvider(context));
  }

  @Override
  public FacebookDataProvider get() {
    return provideFacebook(facebookModule, (Context)contextProvider.get());
  }
}
