/*
 * Remote setting for the bottom navigation. The values tab stays hidden unless showValuesTab is
 * true.
 */
package com.valvorix.common.common_models.domain.remote_settings

data class BottomNavRemoteSettingsModel(
    val showValuesTab: Boolean = false
)
