/*
 * Supplies the TableStateReducer. get takes a ClubMatchesUiMapper and a TableSelectionMapper from
 * its providers and passes them to the module's provideTeamTableState. checkNotNullFromProvides
 * rejects a null result with a NullPointerException. Both providers are read on every call, and
 * nothing is cached here.
 */
package com.valvorix.features.clubs.club_matches.di;

import com.valvorix.features.clubs.club_matches.presentation.mapper.table.ClubMatchesUiMapper;
import com.valvorix.features.clubs.club_matches.presentation.mapper.table.TableSelectionMapper;
import com.valvorix.features.clubs.club_matches.presentation.screen.state.TableStateReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ClubMatchesScreenStateFactory implements Factory {
   private final ClubMatchesModule component;

   /**
    * Must yield the table package's ClubMatchesUiMapper, the type that
    * ClubMatchesTableMapperProviderFactory produces.
    */
   private final Provider tableMapperProvider;

   private final Provider tableStateMapperProvider;

   public ClubMatchesScreenStateFactory(final ClubMatchesModule component,
         final Provider tableMapperProvider, final Provider tableStateMapperProvider) {
      this.component = component;
      this.tableMapperProvider = tableMapperProvider;
      this.tableStateMapperProvider = tableStateMapperProvider;
   }

   public static ClubMatchesScreenStateFactory create(final ClubMatchesModule component,
         final Provider tableMapperProvider, final Provider tableStateMapperProvider) {
      return new ClubMatchesScreenStateFactory(component, tableMapperProvider, tableStateMapperProvider);
   }

   public static TableStateReducer provideScreenState(final ClubMatchesModule instance,
         final ClubMatchesUiMapper tableContentMapper, final TableSelectionMapper tableBottomStateMapper) {
      return Preconditions.checkNotNullFromProvides(instance.provideTeamTableState(tableContentMapper, tableBottomStateMapper));
   }

   @Override
   public TableStateReducer get() {
      // The field names differ from the parameter names: tableMapperProvider feeds
      // tableContentMapper and tableStateMapperProvider feeds tableBottomStateMapper. A provider
      // yielding another type throws ClassCastException in the cast.
      return provideScreenState(this.component, (ClubMatchesUiMapper)this.tableMapperProvider.get(), (TableSelectionMapper)this.tableStateMapperProvider.get());
   }
}
