/*
 * Turns the application id given at construction into an AppType by exact, case-sensitive string
 * comparison. The table is fixed, so supporting a new app means adding a branch here. The result
 * is recomputed on every call and nothing is cached.
 */
package com.valvorix.common.common_utils.common_app.app_type_holder

import com.valvorix.common.common_models.domain.app.AppType

/**
 * Maps the application id to its [AppType].
 */
class AppIdResolver(
    private val appId: String
) {
    /**
     * An id that is not listed throws IllegalStateException through error(), with the id in the
     * message. An id with any extra suffix therefore fails instead of falling back to a default
     * type.
     */
    fun toAppType(): AppType {
        return when (appId) {
            "com.valvorix.dortmund" -> AppType.DORTMUND
            "com.valvorix.flagman" -> AppType.VALVORIX_INT
            "com.valvorix.ua" -> AppType.VALVORIX_UA
            "com.valvorix.by" -> AppType.VALVORIX_BY

            "org.x90live.inter" -> AppType.INTER
            "org.x90live.liverpool" -> AppType.LIVERPOOL_FC
            "org.x90live.realmadrid2018" -> AppType.REAL_MADRID
            "ru.pelrorex.dinamokiev" -> AppType.DYNAMO_KYIV
            "ru.pelrorex.shakhtar" -> AppType.SHAKHTAR
            "org.x90live.juventus" -> AppType.JUVENTUS
            "ru.pelrorex.upl" -> AppType.FOOTBALL_UA
            "org.x90live.chelsea" -> AppType.CHELSEA
            "org.x90live.fcbarcelona2018" -> AppType.FC_BARCELONA
            "org.x90live.mu" -> AppType.MAN_UTD
            "org.x90live.bayern" -> AppType.FC_BAYERN
            "org.x90live.arsenal" -> AppType.ARSENAL
            "org.x90live.psg" -> AppType.PSG
            "org.x90live.milan" -> AppType.AC_MILAN
            else -> error("Can not match application id $appId to any AppType")
        }
    }
}
