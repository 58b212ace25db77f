/*
 * Display data for an app badge; only the dark color is nullable.
 */
package com.valvorix.common.common_models.domain

data class AppBadgeModel(
    val appName: String,
    val appLogo: String,
    val appLightColor: String,
    val appDarkColor: String?,
    val appUrl: String,
    val tagLogo: String
)
