/*
 * Supplies the screen state reducer from the module: the component keeps one factory from create,
 * and each get() calls module.provideMatchMainState() again, with no caching, throwing
 * NullPointerException if the module returns null.
 */
package com.valvorix.features.match.feature_match_main.di;

import com.valvorix.features.match.feature_match_main.presentation.screen.state.MatchMainScreenStateReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MatchMainStateHolderFactory implements Factory<MatchMainScreenStateReducer> {
  private final MatchMainModule module;

  public MatchMainStateHolderFactory(MatchMainModule module) {
    this.module = module;
  }

  @Override
  public MatchMainScreenStateReducer get() {
    return provideStateHolder(module);
  }

  public static MatchMainStateHolderFactory create(MatchMainModule module) {
    return new MatchMainStateHolderFactory(module);
  }

  // Static so callers can obtain a reducer without holding a factory; get() delegates here.
  public static MatchMainScreenStateReducer provideStateHolder(MatchMainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMatchMainState());
  }
}
