/*
 * Supplies a PlayoffDuelMapper. get pulls a ResourceManager and a DateUtils and passes them to the
 * module's providePlayoffDuelUIMapper. Resources come first here, the reverse of the order in the
 * teaser mapper factory. A null result throws NullPointerException, and each get call asks the
 * module again.
 */
package com.valvorix.features.clubs.club_matches.di;

import com.valvorix.common.common_ui.presentation.mapper.playoff_duel.PlayoffDuelMapper;
import com.valvorix.common.common_utils.date.DateUtils;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ClubMatchesPlayoffDuelMapperFactory implements Factory {
   private final ClubMatchesModule component;

   private final Provider resourceProvider;

   private final Provider dateProvider;

   public ClubMatchesPlayoffDuelMapperFactory(final ClubMatchesModule component,
         final Provider resourceProvider, final Provider dateProvider) {
      this.component = component;
      this.resourceProvider = resourceProvider;
      this.dateProvider = dateProvider;
   }

   public static ClubMatchesPlayoffDuelMapperFactory create(final ClubMatchesModule component,
         final Provider resourceProvider, final Provider dateProvider) {
      return new ClubMatchesPlayoffDuelMapperFactory(component, resourceProvider, dateProvider);
   }

   /**
    * PlayoffDuelMapper is also the type that ClubMatchesTableMapperFactory reads from its
    * playoffDuelMapperProvider.
    */
   public static PlayoffDuelMapper providePlayoffDuelMapper(final ClubMatchesModule instance,
         final ResourceManager resourceManager, final DateUtils dateUtils) {
      return Preconditions.checkNotNullFromProvides(instance.providePlayoffDuelUIMapper(resourceManager, dateUtils));
   }

   @Override
   public PlayoffDuelMapper get() {
      return providePlayoffDuelMapper(this.component, (ResourceManager)this.resourceProvider.get(), (DateUtils)this.dateProvider.get());
   }
}
