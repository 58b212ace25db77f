/*
 * Supplies Android Resources, a Context, the app name and version and the SDK version;
 * DaggerAppComponent reads them lazily through small providers.
 */
package com.valvorix.common.common_utils.di;

import android.content.Context;
import android.content.res.Resources;

import com.valvorix.module_injector.ModuleInjector;

public interface AppDependencies extends ModuleInjector {
    Resources getResources();

    String getAppVersion();

    Context getContext();

    String getAppName();

    int getSdkVersion();
}
