package com.valvorix.core.core_database.di;

/** The database component's public face: what DatabaseComponent builds. */
public abstract class DatabaseComponentContract extends AbstractDatabaseComponent implements DatabaseExposedApi {
}
