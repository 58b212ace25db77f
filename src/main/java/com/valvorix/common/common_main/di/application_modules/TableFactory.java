/*
 * Maps a TableBlComponent to the TableApi binding through ApplicationApisModule.provideTableApi,
 * and null-checks what the module returns.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.table.di.TableApi;
import com.valvorix.common.common_bl.table.di.TableBlComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TableFactory implements Factory<TableApi> {
  private final ApplicationApisModule module;

  private final Provider<TableBlComponent> tableProvider;

  public TableFactory(ApplicationApisModule module, Provider<TableBlComponent> tableProvider) {
    this.module = module;
    this.tableProvider = tableProvider;
  }

  public static TableFactory create(ApplicationApisModule module,
      Provider<TableBlComponent> tableProvider) {
    return new TableFactory(module, tableProvider);
  }

  /**
   * Can be called with an already-resolved component, without a factory instance. A null TableApi
   * raises a NullPointerException.
   */
  public static TableApi provideTable(ApplicationApisModule instance, TableBlComponent table) {
    return Preconditions.checkNotNullFromProvides(instance.provideTableApi(table));
  }

  @Override
  public TableApi get() {
    // The component provider is resolved and the module is called on every call; nothing is kept
    // between calls.
    return provideTable(module, tableProvider.get());
  }
}
