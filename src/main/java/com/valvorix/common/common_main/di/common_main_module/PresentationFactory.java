/*
 * Dagger factory that supplies a ClubAppTabFragmentFactory. get() reads an AppTypeHolder from its
 * provider and passes it with the module to providePresentation. providePresentation calls the
 * module's provideAppTypePresenter and casts the result after Preconditions.checkNotNullFromProvides.
 */
package com.valvorix.common.common_main.di.common_main_module;

import com.valvorix.common.common_main.presentation.ClubAppTabFragmentFactory;
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PresentationFactory implements Factory {
  private final Provider appTypeHolderProvider;

  private final CommonMainModule module;

  public PresentationFactory(final CommonMainModule module, final Provider appTypeHolder) {
    this.module = module;
    this.appTypeHolderProvider = appTypeHolder;
  }

  public static ClubAppTabFragmentFactory providePresentation(final CommonMainModule module,
      final AppTypeHolder appTypeHolder) {
    // The module method's name differs from the returned type, so a search by type name will not
    // find this binding.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAppTypePresenter(appTypeHolder));
  }

  public static PresentationFactory create(final CommonMainModule module,
      final Provider appTypeHolder) {
    return new PresentationFactory(module, appTypeHolder);
  }

  @Override
  public ClubAppTabFragmentFactory get() {
    return providePresentation(this.module, (AppTypeHolder) appTypeHolderProvider.get());
  }
}
