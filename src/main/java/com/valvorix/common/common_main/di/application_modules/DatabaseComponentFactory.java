/*
 * First step of database wiring. ApplicationModule.provideDatabaseCoreComponent turns an Android
 * Context into the DatabaseDependencies that CoreDatabaseComponentFactory consumes, with one
 * context lookup and one module call per get().
 */
package com.valvorix.common.common_main.di.application_modules;

import android.content.Context;

import com.valvorix.core.core_database.di.DatabaseDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseComponentFactory implements Factory<DatabaseDependencies> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public DatabaseComponentFactory(ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DatabaseDependencies get() {
    // Resolves the context anew on each call. No result is cached here.
    return provideDatabase(module, contextProvider.get());
  }

  public static DatabaseComponentFactory create(ApplicationModule module, Provider<Context> contextProvider) {
    return new DatabaseComponentFactory(module, contextProvider);
  }

  public static DatabaseDependencies provideDatabase(ApplicationModule instance, Context context) {
    // Throws NullPointerException instead of returning null when the module yields nothing.
    return Preconditions.checkNotNullFromProvides(instance.provideDatabaseCoreComponent(context));
  }
}
