/*
 * Hands the module's presenter to the component through a static call: providePresenter asks the
 * module with the given resource manager and throws NullPointerException if the module returns
 * null.
 */
package com.valvorix.features.match.feature_match_main.di;

import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.features.match.feature_match_main.presentation.screen.MatchMainPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public abstract class MatchMainPresenterProvider implements Factory<MatchMainPresenter> {

  public static MatchMainPresenter providePresenter(MatchMainModule module, ResourceManager resourceManager) {
    return Preconditions.checkNotNullFromProvides(module.provideMatchPagesProvider(resourceManager));
  }
}
