/*
 * Second step of database wiring. It takes the DatabaseDependencies that DatabaseComponentFactory
 * builds from a Context and turns them into a DatabaseExposedApi through
 * AppComponentsModule.provideDatabaseCore. Both the lookup and the module call are repeated on
 * every get().
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.core.core_database.di.DatabaseDependencies;
import com.valvorix.core.core_database.di.DatabaseExposedApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CoreDatabaseComponentFactory implements Factory<DatabaseExposedApi> {
  private final AppComponentsModule module;

  private final Provider<DatabaseDependencies> databaseProvider;

  public CoreDatabaseComponentFactory(AppComponentsModule module, Provider<DatabaseDependencies> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DatabaseExposedApi get() {
    // The dependencies are resolved first. If that throws, provideDatabaseCore is never reached.
    return provideCoreDatabase(module, databaseProvider.get());
  }

  public static CoreDatabaseComponentFactory create(AppComponentsModule module,
      Provider<DatabaseDependencies> databaseProvider) {
    return new CoreDatabaseComponentFactory(module, databaseProvider);
  }

  public static DatabaseExposedApi provideCoreDatabase(AppComponentsModule instance,
      DatabaseDependencies dependency) {
    // Non-null results pass through, and null becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDatabaseCore(dependency));
  }
}
