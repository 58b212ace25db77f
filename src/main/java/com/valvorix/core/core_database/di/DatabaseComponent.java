/*
 * Builds the database layer's object graph. The builder takes DatabaseDependencies, supplies its
 * own DatabaseModule, and returns a DatabaseComponentContract. That contract's getters hand out
 * the favorites repository, the calendar repository and the device calendar source. Each getter
 * runs the provider classes again on every call, so AppDatabase, DAOs and mappers are requested
 * from the module anew. Nothing is cached in this class. setDependencies must be called before
 * build.
 */
package com.valvorix.core.core_database.di;

import android.content.Context;

import com.valvorix.core.core_database.data.dao.CalendarDao;
import com.valvorix.core.core_database.data.dao.FavoriteDao;
import com.valvorix.core.core_database.data.database.AppDatabase;
import com.valvorix.core.core_database.domain.DeviceCalendarDataSource;
import com.valvorix.core.core_database.domain.FavoriteRepository;
import com.valvorix.core.core_database.domain.MatchCalendarRepository;

public abstract class DatabaseComponent {

    public static DatabaseComponentBuilder builder() {
        return new DatabaseComponentBuilder();
    }

    /**
     * Collects the inputs for one component; a builder can only be obtained through builder().
     */
    public static final class DatabaseComponentBuilder {

        /**
         * The builder has no setter for this field, so build always fills it with a new
         * DatabaseModule.
         */
        private DatabaseModule databaseModule;
        private DatabaseDependencies dependencies;

        private DatabaseComponentBuilder() {
        }

        public DatabaseComponentBuilder setDependencies(DatabaseDependencies dependencies) {
            // A null argument throws NullPointerException here, not at build time.
            this.dependencies = dagger.internal.Preconditions.checkNotNull(dependencies);
            return this;
        }

        public DatabaseComponentContract build() {
            if (databaseModule == null) {
                this.databaseModule = new DatabaseModule();
            }
            // Throws if setDependencies was never called, so the component never holds null
            // dependencies.
            dagger.internal.Preconditions.checkBuilderRequirement(dependencies, DatabaseDependencies.class);
            return new DatabaseComponentImpl(databaseModule, dependencies);
        }
    }

    /**
     * Wires each exposed getter to the provider chain, using the module and the dependencies
     * captured at build time.
     */
    private static final class DatabaseComponentImpl extends DatabaseComponentContract {
        private final DatabaseModule databaseModule;

        private final DatabaseComponentImpl self = this;

        private final DatabaseDependencies dependencies;

        private DatabaseComponentImpl(DatabaseModule databaseModuleParam, DatabaseDependencies dependenciesParam
        ) {
            this.databaseModule = databaseModuleParam;
            this.dependencies = dependenciesParam;
        }

        /**
         * Requests an AppDatabase again before asking the module for the DAO, so two calls do two
         * database lookups.
         */
        private CalendarDao dao() {
            return DaoProvider.provideDao(databaseModule, appDatabase());
        }

        private FavoriteDao secondDao() {
            return SecondDaoProvider.provideSecondDao(databaseModule, appDatabase());
        }

        private AppDatabase appDatabase() {
            // Throws NullPointerException if the dependencies return a null Context.
            return AppDatabaseProvider.provideAppDatabase(databaseModule, dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getContext()));
        }

        @Override
        public FavoriteRepository getFavoriteRepository() {
            // Chain: favorites DAO from the database, mapper from the module, then the module
            // combines both into the repository.
            return FavoriteRepositoryProvider.provideFavoriteRepository(databaseModule, secondDao(), SecondMapperProvider.provideSecondMapper(databaseModule));
        }

        @Override
        public MatchCalendarRepository getCalendarRepository() {
            return CalendarRepositoryProvider.provideCalendarRepository(databaseModule, dao(), MapperProvider.provideMapper(databaseModule));
        }

        @Override
        public DeviceCalendarDataSource getStorage() {
            // Unlike the repositories, the storage needs no database, only the Context.
            return StorageProvider.provideStorage(databaseModule, dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getContext()));
        }
    }
}
