/*
 * Supplies a MatchTeaserMapper. get reads a DateUtils and a ResourceManager from two providers and
 * hands them, in that order, to the module's provideMatchTeaserUIMapper. A null result is refused
 * with a NullPointerException, and nothing is cached between calls.
 */
package com.valvorix.features.clubs.club_matches.di;

import com.valvorix.common.common_ui.presentation.mapper.matches.MatchTeaserMapper;
import com.valvorix.common.common_utils.date.DateUtils;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ClubMatchesMatchesMapperFactory implements Factory {
   private final ClubMatchesModule component;

   private final Provider dateProvider;

   private final Provider resourceProvider;

   public ClubMatchesMatchesMapperFactory(final ClubMatchesModule component,
         final Provider dateProvider, final Provider resourceProvider) {
      this.component = component;
      this.dateProvider = dateProvider;
      this.resourceProvider = resourceProvider;
   }

   public static ClubMatchesMatchesMapperFactory create(final ClubMatchesModule component,
         final Provider dateProvider, final Provider resourceProvider) {
      return new ClubMatchesMatchesMapperFactory(component, dateProvider, resourceProvider);
   }

   public static MatchTeaserMapper provideMatchesMapper(final ClubMatchesModule instance,
         final DateUtils dateProvider, final ResourceManager resourceManager) {
      return Preconditions.checkNotNullFromProvides(instance.provideMatchTeaserUIMapper(dateProvider, resourceManager));
   }

   @Override
   public MatchTeaserMapper get() {
      // Dates come first and resources second, matching provideMatchTeaserUIMapper. Both casts
      // throw ClassCastException if a provider yields another type.
      return provideMatchesMapper(this.component, (DateUtils)this.dateProvider.get(), (ResourceManager)this.resourceProvider.get());
   }
}
