/*
 * Empty abstract class; it declares no members, state or behavior.
 */
package com.valvorix.core.core_database.di;

public abstract class AbstractDatabaseComponent {
}
