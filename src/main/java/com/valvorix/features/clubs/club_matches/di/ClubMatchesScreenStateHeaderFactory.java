/*
 * Supplies the ClubMatchesFilterReducer. get reads a DateUtils and a SeasonSelectionStateReducer
 * and passes them, in that order, to the module's provideClubMatchesState. A null result from the
 * module throws NullPointerException.
 */
package com.valvorix.features.clubs.club_matches.di;

import com.valvorix.common.common_utils.date.DateUtils;
import com.valvorix.features.clubs.club_matches.presentation.screen.state.ClubMatchesFilterReducer;
import com.valvorix.features.clubs.club_matches.presentation.screen.state.SeasonSelectionStateReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ClubMatchesScreenStateHeaderFactory implements Factory {
   private final ClubMatchesModule component;

   private final Provider dateProvider;

   private final Provider headerStateProvider;

   public ClubMatchesScreenStateHeaderFactory(final ClubMatchesModule component,
         final Provider dateProvider, final Provider headerStateProvider) {
      this.component = component;
      this.dateProvider = dateProvider;
      this.headerStateProvider = headerStateProvider;
   }

   public static ClubMatchesScreenStateHeaderFactory create(final ClubMatchesModule component,
         final Provider dateProvider, final Provider headerStateProvider) {
      return new ClubMatchesScreenStateHeaderFactory(component, dateProvider, headerStateProvider);
   }

   public static ClubMatchesFilterReducer provideScreenStateHeader(final ClubMatchesModule instance,
         final DateUtils dateProvider, final SeasonSelectionStateReducer headerSelectionState) {
      return Preconditions.checkNotNullFromProvides(instance.provideClubMatchesState(dateProvider, headerSelectionState));
   }

   @Override
   public ClubMatchesFilterReducer get() {
      // headerStateProvider must yield a SeasonSelectionStateReducer, or the cast fails. Both
      // providers are read on every get call, and this factory caches nothing.
      return provideScreenStateHeader(this.component, (DateUtils)this.dateProvider.get(), (SeasonSelectionStateReducer)this.headerStateProvider.get());
   }
}
