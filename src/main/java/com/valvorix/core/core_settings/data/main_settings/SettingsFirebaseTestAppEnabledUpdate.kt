/*
 * Rebuilds this Settings, setting firebaseTestAppEnabled to the given flag.
 */
package com.valvorix.core.core_settings.data.main_settings

import com.valvorix.core.core_settings.Settings

internal fun Settings.withFirebaseTestAppEnabled(enabled: Boolean): Settings = toBuilder()
    .setFirebaseTestAppEnabled(enabled)
    .build()
