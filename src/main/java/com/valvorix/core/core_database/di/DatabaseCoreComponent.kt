/*
 * Builds the database component lazily and once, with double-checked locking. Later calls return
 * it and ignore their dependencies.
 */
package com.valvorix.core.core_database.di

/** Holds the one database component of the app. */
object DatabaseCoreComponent {
    @Volatile
    private var instance: DatabaseExposedApi? = null

    @JvmStatic
    fun create(dependencies: DatabaseDependencies): DatabaseExposedApi =
        instance ?: synchronized(this) {
            instance ?: DatabaseComponent.builder().setDependencies(dependencies).build().also { instance = it }
        }
}
