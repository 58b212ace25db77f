/*
 * Picks the subscription title and description strings for the current app variant and reports
 * whether that variant offers subscriptions at all. Each of the three methods reads
 * appTypeHolder.appType on every call and switches over the same seventeen AppType values with its
 * own when. A variant added to one list but not the others will therefore report subscriptions
 * while showing an empty title or description, or the reverse. Texts come from ResourceManager by
 * StringResourceIds key, and any unlisted variant falls through to an empty string or false.
 */
package com.valvorix.common.common_ui.presentation.mapper.subscriptions

import com.valvorix.common.common_models.domain.app.AppType.AC_MILAN
import com.valvorix.common.common_models.domain.app.AppType.ARSENAL
import com.valvorix.common.common_models.domain.app.AppType.CHELSEA
import com.valvorix.common.common_models.domain.app.AppType.DORTMUND
import com.valvorix.common.common_models.domain.app.AppType.DYNAMO_KYIV
import com.valvorix.common.common_models.domain.app.AppType.FC_BARCELONA
import com.valvorix.common.common_models.domain.app.AppType.FC_BAYERN
import com.valvorix.common.common_models.domain.app.AppType.FOOTBALL_UA
import com.valvorix.common.common_models.domain.app.AppType.INTER
import com.valvorix.common.common_models.domain.app.AppType.JUVENTUS
import com.valvorix.common.common_models.domain.app.AppType.LIVERPOOL_FC
import com.valvorix.common.common_models.domain.app.AppType.MAN_UTD
import com.valvorix.common.common_models.domain.app.AppType.PSG
import com.valvorix.common.common_models.domain.app.AppType.REAL_MADRID
import com.valvorix.common.common_models.domain.app.AppType.SHAKHTAR
import com.valvorix.common.common_models.domain.app.AppType.VALVORIX_BY
import com.valvorix.common.common_models.domain.app.AppType.VALVORIX_UA
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder
import com.valvorix.common.common_utils.resource_manager.ResourceManager

/**
 * Keeps no state beyond its two collaborators and caches nothing, so every answer reflects
 * whatever appType the holder returns at the moment of the call.
 */
class SubscriptionTitleMapper(
    private val resourceManager: ResourceManager,
    private val appTypeHolder: AppTypeHolder,
) {

    /**
     * Both main-app variants, VALVORIX_UA and VALVORIX_BY, share one title key; every other listed
     * variant has its own key. An unlisted variant gets an empty string rather than null, so a
     * caller that wants to hide the title has to test for emptiness or ask hasSubscriptions first.
     */
    fun getSubscriptionTitle(): String {
        return when (appTypeHolder.appType) {
            VALVORIX_UA, VALVORIX_BY ->
                resourceManager.getString(StringResourceIds.mainAppSubscriptionTitle)

            FOOTBALL_UA ->
                resourceManager.getString(StringResourceIds.footballPortalSubscriptionTitle)

            SHAKHTAR ->
                resourceManager.getString(StringResourceIds.shakhtarSubscriptionTitle)

            DYNAMO_KYIV ->
                resourceManager.getString(StringResourceIds.dynamoKyivSubscriptionTitle)

            DORTMUND ->
                resourceManager.getString(StringResourceIds.dortmundSubscriptionTitle)

            CHELSEA ->
                resourceManager.getString(StringResourceIds.chelseaSubscriptionTitle)

            REAL_MADRID ->
                resourceManager.getString(StringResourceIds.realMadridSubscriptionTitle)

            FC_BARCELONA ->
                resourceManager.getString(StringResourceIds.barcelonaSubscriptionTitle)

            MAN_UTD ->
                resourceManager.getString(StringResourceIds.manUtdSubscriptionTitle)

            LIVERPOOL_FC ->
                resourceManager.getString(StringResourceIds.liverpoolSubscriptionTitle)

            ARSENAL ->
                resourceManager.getString(StringResourceIds.arsenalSubscriptionTitle)

            JUVENTUS ->
                resourceManager.getString(StringResourceIds.juventusSubscriptionTitle)

            INTER ->
                resourceManager.getString(StringResourceIds.interSubscriptionTitle)

            AC_MILAN ->
                resourceManager.getString(StringResourceIds.milanSubscriptionTitle)

            FC_BAYERN ->
                resourceManager.getString(StringResourceIds.bayernSubscriptionTitle)

            PSG ->
                resourceManager.getString(StringResourceIds.psgSubscriptionTitle)

            else ->
                ""
        }
    }

    /**
     * True for exactly the seventeen variants that getSubscriptionTitle and
     * getSubscriptionDescription map to real strings. It can serve as the guard before asking for
     * those texts, which come back empty for any other variant.
     */
    fun hasSubscriptions(): Boolean {
        return when (appTypeHolder.appType) {
            // The trailing comma after PSG is legal in a Kotlin when-condition list, so entries
            // can be added or reordered without editing their neighbours.
            VALVORIX_UA,
            VALVORIX_BY,
            FOOTBALL_UA,
            SHAKHTAR,
            DYNAMO_KYIV,
            DORTMUND,
            CHELSEA,
            REAL_MADRID,
            FC_BARCELONA,
            MAN_UTD,
            LIVERPOOL_FC,
            ARSENAL,
            JUVENTUS,
            INTER,
            AC_MILAN,
            FC_BAYERN,
            PSG,
            -> true

            else -> false
        }
    }

    /**
     * Mirrors getSubscriptionTitle using the description keys and the same grouping. The braces
     * around most branches do not change the result: each block yields its single getString call,
     * and else yields an empty string.
     */
    fun getSubscriptionDescription(): String {
        return when (appTypeHolder.appType) {
            // Both main-app variants resolve to the same description. For example, VALVORIX_BY
            // gets mainAppSubscriptionDescription, just as VALVORIX_UA does.
            VALVORIX_UA,
            VALVORIX_BY,
            ->
                resourceManager.getString(StringResourceIds.mainAppSubscriptionDescription)

            FOOTBALL_UA -> {
                resourceManager.getString(StringResourceIds.footballPortalSubscriptionDescription)
            }

            SHAKHTAR -> {
                resourceManager.getString(StringResourceIds.shakhtarSubscriptionDescription)
            }

            DYNAMO_KYIV -> {
                resourceManager.getString(StringResourceIds.dynamoKyivSubscriptionDescription)
            }

            DORTMUND -> {
                resourceManager.getString(StringResourceIds.dortmundSubscriptionDescription)
            }

            CHELSEA -> {
                resourceManager.getString(StringResourceIds.chelseaSubscriptionDescription)
            }

            REAL_MADRID -> {
                resourceManager.getString(StringResourceIds.realMadridSubscriptionDescription)
            }

            FC_BARCELONA -> {
                resourceManager.getString(StringResourceIds.barcelonaSubscriptionDescription)
            }

            MAN_UTD -> {
                resourceManager.getString(StringResourceIds.manUtdSubscriptionDescription)
            }

            LIVERPOOL_FC -> {
                resourceManager.getString(StringResourceIds.liverpoolSubscriptionDescription)
            }

            ARSENAL -> {
                resourceManager.getString(StringResourceIds.arsenalSubscriptionDescription)
            }

            JUVENTUS -> {
                resourceManager.getString(StringResourceIds.juventusSubscriptionDescription)
            }

            INTER -> {
                resourceManager.getString(StringResourceIds.interSubscriptionDescription)
            }

            AC_MILAN -> {
                resourceManager.getString(StringResourceIds.milanSubscriptionDescription)
            }

            FC_BAYERN -> {
                resourceManager.getString(StringResourceIds.bayernSubscriptionDescription)
            }

            PSG -> {
                resourceManager.getString(StringResourceIds.psgSubscriptionDescription)
            }

            else -> {
                ""
            }
        }
    }
}
