/*
 * Supplies a TableContentMapper. get reads a ResourceManager and a PlayoffDuelMapper and passes
 * them to the module's provideTableUIMapper. A null result is turned into a NullPointerException,
 * and both providers are read again on each call.
 */
package com.valvorix.features.clubs.club_matches.di;

import com.valvorix.common.common_ui.presentation.mapper.playoff_duel.PlayoffDuelMapper;
import com.valvorix.common.common_ui.presentation.mapper.table.TableContentMapper;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ClubMatchesTableMapperFactory implements Factory {
   private final ClubMatchesModule component;

   private final Provider resourceProvider;

   private final Provider playoffDuelMapperProvider;

   public ClubMatchesTableMapperFactory(final ClubMatchesModule component,
         final Provider resourceProvider, final Provider playoffDuelMapperProvider) {
      this.component = component;
      this.resourceProvider = resourceProvider;
      this.playoffDuelMapperProvider = playoffDuelMapperProvider;
   }

   public static ClubMatchesTableMapperFactory create(final ClubMatchesModule component,
         final Provider resourceProvider, final Provider playoffDuelMapperProvider) {
      return new ClubMatchesTableMapperFactory(component, resourceProvider, playoffDuelMapperProvider);
   }

   public static TableContentMapper provideTableMapper(final ClubMatchesModule instance,
         final ResourceManager resourceManager, final PlayoffDuelMapper playoffDuelMapper) {
      // The resulting TableContentMapper is the type that ClubMatchesTableMapperProviderFactory
      // reads from its tableMapperSourceProvider.
      return Preconditions.checkNotNullFromProvides(instance.provideTableUIMapper(resourceManager, playoffDuelMapper));
   }

   @Override
   public TableContentMapper get() {
      // Argument order is resources first, then the playoff duel mapper. Each cast throws
      // ClassCastException on a mismatched type.
      return provideTableMapper(this.component, (ResourceManager)this.resourceProvider.get(), (PlayoffDuelMapper)this.playoffDuelMapperProvider.get());
   }
}
