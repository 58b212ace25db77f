/*
 * Turns a ContentFeatureDependencies into a ContentFeatureComponent by calling
 * AppComponentsModule.provideFeatureContentCore. get() first obtains the dependencies from its
 * Provider and then passes them, with the module, to provideContentCore, which fails with a
 * NullPointerException if the module returns null.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.features.content.feature_content_core.di.ContentFeatureComponent;
import com.valvorix.features.content.feature_content_core.di.ContentFeatureDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ContentFeatureComponentFactory implements Factory<ContentFeatureComponent> {
  private final AppComponentsModule component;

  private final Provider<ContentFeatureDependencies> depsProvider;

  public ContentFeatureComponentFactory(AppComponentsModule component,
      Provider<ContentFeatureDependencies> depsProvider) {
    this.component = component;
    this.depsProvider = depsProvider;
  }

  public static ContentFeatureComponentFactory create(AppComponentsModule component,
      Provider<ContentFeatureDependencies> depsProvider) {
    return new ContentFeatureComponentFactory(component, depsProvider);
  }

  public static ContentFeatureComponent provideContentCore(AppComponentsModule instance,
      ContentFeatureDependencies deps) {
    // Static entry point that can be used without a Provider; once the module's result passes the
    // null check, it is returned as is.
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureContentCore(deps));
  }

  @Override
  public ContentFeatureComponent get() {
    return provideContentCore(component, depsProvider.get());
  }
}
