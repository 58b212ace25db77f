/*
 * Contract for checking for a newer build: the caller passes its current version code and an
 * activity, and receives the loaded update info through the callback.
 */
package com.valvorix.common.common_main.presentation.update;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.functions.Function1;

public interface AppUpdateChecker {

    void checkForUpdate(
        int currentVersionCode,
        AppCompatActivity activity,
        Function1 onUpdateInfoLoaded
    );
}
