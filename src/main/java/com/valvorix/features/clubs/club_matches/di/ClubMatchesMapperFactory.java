/*
 * Supplies the ClubMatchesFilterMapper by passing the ResourceManager from resourceProvider to the
 * module's provideTeamMatchesFiltersUIMapper. get repeats this on every call. A null from the
 * module becomes a NullPointerException.
 */
package com.valvorix.features.clubs.club_matches.di;

import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.features.clubs.club_matches.presentation.mapper.ClubMatchesFilterMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ClubMatchesMapperFactory implements Factory {
   private final ClubMatchesModule component;

   private final Provider resourceProvider;

   public ClubMatchesMapperFactory(final ClubMatchesModule component,
         final Provider resourceProvider) {
      this.component = component;
      this.resourceProvider = resourceProvider;
   }

   public static ClubMatchesMapperFactory create(final ClubMatchesModule component,
         final Provider resourceProvider) {
      return new ClubMatchesMapperFactory(component, resourceProvider);
   }

   public static ClubMatchesFilterMapper provideMapper(final ClubMatchesModule instance,
         final ResourceManager resourceManager) {
      return Preconditions.checkNotNullFromProvides(instance.provideTeamMatchesFiltersUIMapper(resourceManager));
   }

   @Override
   public ClubMatchesFilterMapper get() {
      // The provider is read inside get, not in the constructor, so the ResourceManager is fetched
      // only when a mapper is requested.
      return provideMapper(this.component, (ResourceManager)this.resourceProvider.get());
   }
}
