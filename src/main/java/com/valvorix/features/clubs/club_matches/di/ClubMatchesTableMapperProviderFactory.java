/*
 * Supplies the table package's ClubMatchesUiMapper. get reads a TableContentMapper and a
 * ResourceManager and passes them to the module's provideTableFiltersUIMapper. A null from the
 * module throws NullPointerException, and nothing is kept between calls.
 */
package com.valvorix.features.clubs.club_matches.di;

import com.valvorix.common.common_ui.presentation.mapper.table.TableContentMapper;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.features.clubs.club_matches.presentation.mapper.table.ClubMatchesUiMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ClubMatchesTableMapperProviderFactory implements Factory {
   private final ClubMatchesModule component;

   /**
    * Expected to yield a TableContentMapper, the type that ClubMatchesTableMapperFactory supplies.
    */
   private final Provider tableMapperSourceProvider;

   private final Provider resourceManagerProvider;

   public ClubMatchesTableMapperProviderFactory(final ClubMatchesModule component,
         final Provider tableMapperSourceProvider, final Provider resourceManagerProvider) {
      this.component = component;
      this.tableMapperSourceProvider = tableMapperSourceProvider;
      this.resourceManagerProvider = resourceManagerProvider;
   }

   public static ClubMatchesTableMapperProviderFactory create(final ClubMatchesModule component,
         final Provider tableMapperSourceProvider, final Provider resourceManagerProvider) {
      return new ClubMatchesTableMapperProviderFactory(component, tableMapperSourceProvider, resourceManagerProvider);
   }

   /**
    * The method is named provideTableStateMapper but returns ClubMatchesUiMapper. That is the
    * input ClubMatchesScreenStateFactory receives as tableContentMapper.
    */
   public static ClubMatchesUiMapper provideTableStateMapper(final ClubMatchesModule instance,
         final TableContentMapper tableContentMapper, final ResourceManager resourceManager) {
      return Preconditions.checkNotNullFromProvides(instance.provideTableFiltersUIMapper(tableContentMapper, resourceManager));
   }

   @Override
   public ClubMatchesUiMapper get() {
      return provideTableStateMapper(this.component, (TableContentMapper)this.tableMapperSourceProvider.get(), (ResourceManager)this.resourceManagerProvider.get());
   }
}
