/*
 * Assembles the TagCostRepository from profile, stats and country network sources plus a
 * ResultHandler, all obtained through typed providers. get() resolves every provider and forwards
 * the four values, with the module, to the static provideCostRepository. That method calls the
 * module's method of the same name and rejects a null result. The factory stores only the module
 * and providers, so each get() reaches the module again.
 */
package com.valvorix.features.tags.feature_tag_cost.di;

import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.core_network.source.CountrySource;
import com.valvorix.core.core_network.source.ProfileSource;
import com.valvorix.core.core_network.source.StatsSource;
import com.valvorix.features.tags.feature_tag_cost.domain.TagCostRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TagCostUseCaseFactory implements Factory<TagCostRepository> {
  private final TagCostModule module;

  private final Provider<ProfileSource> profileSourceProvider;

  private final Provider<StatsSource> statsSourceProvider;

  private final Provider<CountrySource> countrySourceProvider;

  private final Provider<ResultHandler> resultHandlerProvider;

  /**
   * Parameters are positional and must match the order used by create(). Because each provider has
   * a distinct generic type, passing two of them in swapped order is a compile error.
   */
  public TagCostUseCaseFactory(TagCostModule module,
      Provider<ProfileSource> profileSourceProvider, Provider<StatsSource> statsSourceProvider,
      Provider<CountrySource> countrySourceProvider, Provider<ResultHandler> resultHandlerProvider) {
    this.module = module;
    this.profileSourceProvider = profileSourceProvider;
    this.statsSourceProvider = statsSourceProvider;
    this.countrySourceProvider = countrySourceProvider;
    this.resultHandlerProvider = resultHandlerProvider;
  }

  @Override
  public TagCostRepository get() {
    // Java evaluates these arguments left to right, so the profile, stats, country and result
    // handler providers are asked in that order, each once per call.
    return provideCostRepository(module, profileSourceProvider.get(), statsSourceProvider.get(), countrySourceProvider.get(), resultHandlerProvider.get());
  }

  public static TagCostUseCaseFactory create(TagCostModule module,
      Provider<ProfileSource> profileSourceProvider, Provider<StatsSource> statsSourceProvider,
      Provider<CountrySource> countrySourceProvider, Provider<ResultHandler> resultHandlerProvider) {
    return new TagCostUseCaseFactory(module, profileSourceProvider, statsSourceProvider, countrySourceProvider, resultHandlerProvider);
  }

  public static TagCostRepository provideCostRepository(TagCostModule instance,
      ProfileSource profileSource, StatsSource statsSource, CountrySource countrySource,
      ResultHandler resultHandler) {
    return Preconditions.checkNotNullFromProvides(instance.provideCostRepository(profileSource, statsSource, countrySource, resultHandler));
  }
}
