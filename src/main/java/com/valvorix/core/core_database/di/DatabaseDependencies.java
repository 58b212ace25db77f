/*
 * Supplies the Android Context the database component needs.
 */
package com.valvorix.core.core_database.di;

import android.content.Context;

import com.valvorix.module_injector.ModuleInjector;

public interface DatabaseDependencies extends ModuleInjector {

    Context getContext();
}
