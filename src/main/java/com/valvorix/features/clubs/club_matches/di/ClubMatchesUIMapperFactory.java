/*
 * Supplies the ClubMatchesUIMapper from presentation.mapper by combining a ClubMatchesFilterMapper
 * and a MatchTeaserMapper through the module's provideTagMatchesUIMapper. A null result throws
 * NullPointerException, and each get call reads both providers again.
 */
package com.valvorix.features.clubs.club_matches.di;

import com.valvorix.common.common_ui.presentation.mapper.matches.MatchTeaserMapper;
import com.valvorix.features.clubs.club_matches.presentation.mapper.ClubMatchesFilterMapper;
import com.valvorix.features.clubs.club_matches.presentation.mapper.ClubMatchesUIMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ClubMatchesUIMapperFactory implements Factory {
   private final ClubMatchesModule component;

   private final Provider filterMapperProvider;

   private final Provider matchesMapperProvider;

   public ClubMatchesUIMapperFactory(final ClubMatchesModule component,
         final Provider filterMapperProvider, final Provider matchesMapperProvider) {
      this.component = component;
      this.filterMapperProvider = filterMapperProvider;
      this.matchesMapperProvider = matchesMapperProvider;
   }

   public static ClubMatchesUIMapperFactory create(final ClubMatchesModule component,
         final Provider filterMapperProvider, final Provider matchesMapperProvider) {
      return new ClubMatchesUIMapperFactory(component, filterMapperProvider, matchesMapperProvider);
   }

   public static ClubMatchesUIMapper provideUiMapper(final ClubMatchesModule instance,
         final ClubMatchesFilterMapper filterMapper, final MatchTeaserMapper matchesMapper) {
      return Preconditions.checkNotNullFromProvides(instance.provideTagMatchesUIMapper(filterMapper, matchesMapper));
   }

   @Override
   public ClubMatchesUIMapper get() {
      // The filter mapper goes first and the teaser mapper second, matching
      // provideTagMatchesUIMapper. These are the types that ClubMatchesMapperFactory and
      // ClubMatchesMatchesMapperFactory supply, and a cast fails if a provider yields another
      // type.
      return provideUiMapper(this.component, (ClubMatchesFilterMapper)this.filterMapperProvider.get(), (MatchTeaserMapper)this.matchesMapperProvider.get());
   }
}
