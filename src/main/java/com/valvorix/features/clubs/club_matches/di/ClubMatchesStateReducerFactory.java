/*
 * Supplies the ClubMatchesStateReducer by passing the ClubMatchesUIMapper from uiMapperProvider to
 * the module's provideTagMatchesState. A null result throws NullPointerException, and each get
 * call builds through the module again.
 */
package com.valvorix.features.clubs.club_matches.di;

import com.valvorix.features.clubs.club_matches.presentation.mapper.ClubMatchesUIMapper;
import com.valvorix.features.clubs.club_matches.presentation.screen.state.ClubMatchesStateReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ClubMatchesStateReducerFactory implements Factory {
   private final ClubMatchesModule component;

   /**
    * Must yield the ClubMatchesUIMapper from presentation.mapper, which ClubMatchesUIMapperFactory
    * produces. It is a different type from the table package's ClubMatchesUiMapper.
    */
   private final Provider uiMapperProvider;

   public ClubMatchesStateReducerFactory(final ClubMatchesModule component,
         final Provider uiMapperProvider) {
      this.component = component;
      this.uiMapperProvider = uiMapperProvider;
   }

   public static ClubMatchesStateReducerFactory create(final ClubMatchesModule component,
         final Provider uiMapperProvider) {
      return new ClubMatchesStateReducerFactory(component, uiMapperProvider);
   }

   public static ClubMatchesStateReducer provideStateReducer(final ClubMatchesModule instance,
         final ClubMatchesUIMapper uiMapper) {
      return Preconditions.checkNotNullFromProvides(instance.provideTagMatchesState(uiMapper));
   }

   @Override
   public ClubMatchesStateReducer get() {
      return provideStateReducer(this.component, (ClubMatchesUIMapper)this.uiMapperProvider.get());
   }
}
