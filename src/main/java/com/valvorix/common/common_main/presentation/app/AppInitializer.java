/*
 * Contract for application start-up with two entry points: initialize, which also receives an
 * AppsFlyer id, and applyLocale.
 */
package com.valvorix.common.common_main.presentation.app;

import android.app.Application;

public interface AppInitializer {

    void initialize(Application app, String appsFlyerId);

    void applyLocale(Application app);
}
