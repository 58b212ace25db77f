/*
 * Turns the running app's type and version data into the texts the onboarding screen shows. Each
 * text getter reads the app type from AppTypeHolder on every call, picks a string id in a when
 * that covers every AppType, and resolves that id through ResourceManager. The two version getters
 * pass AppTypeHolder values through unchanged and use no resources. Four app types have no
 * onboarding texts, so all three text getters throw for them.
 */
package com.valvorix.features.onboarding.presentation.mapper

import com.valvorix.common.common_models.domain.app.AppType
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder
import com.valvorix.common.common_utils.resource_manager.ResourceManager

/**
 * Holds no state of its own. Results change only if AppTypeHolder or ResourceManager start
 * returning different values, so repeated calls are cheap lookups.
 */
class OnboardingCommonUIMapper(
    private val appTypeHolder: AppTypeHolder,
    private val resourceManager: ResourceManager,
) {
    /**
     * Returned unchanged from AppTypeHolder, with no resource lookup.
     */
    fun getAppVersionCode(): Int = appTypeHolder.getAppVersionCode()

    /**
     * Returns the application id the holder was built with, which is the app's package name.
     */
    fun getAppPackageName(): String = appTypeHolder.appId

    /**
     * The when has no else branch. Adding an AppType constant therefore fails compilation until a
     * title id or a throw is chosen here, and the same holds in the subtitle and description
     * getters.
     */
    fun getAppTitle(): String =
        resourceManager.getString(
            when (appTypeHolder.getAppType()) {
                // Example: on a VALVORIX_UA build this branch is taken, and ResourceManager
                // returns the text behind uaOnboardingTitle.
                AppType.VALVORIX_UA -> StringResourceIds.uaOnboardingTitle
                AppType.VALVORIX_BY -> StringResourceIds.byOnboardingTitle
                // VALVORIX_INT uses the same single string for its title, subtitle and description.
                AppType.VALVORIX_INT -> StringResourceIds.internationalOnboardingText
                AppType.FOOTBALL_UA -> StringResourceIds.footballUaOnboardingTitle
                AppType.DYNAMO_KYIV -> StringResourceIds.dynamoKyivOnboardingTitle
                AppType.SHAKHTAR -> StringResourceIds.shakhtarOnboardingTitle
                AppType.MAN_UTD -> StringResourceIds.manUtdOnboardingTitle
                AppType.FC_BAYERN -> StringResourceIds.fcBayernOnboardingTitle
                AppType.AC_MILAN -> StringResourceIds.acMilanOnboardingTitle
                AppType.LIVERPOOL_FC -> StringResourceIds.liverpoolOnboardingTitle
                AppType.FC_BARCELONA -> StringResourceIds.fcBarcelonaOnboardingTitle
                AppType.CHELSEA -> StringResourceIds.chelseaOnboardingTitle
                AppType.INTER -> StringResourceIds.interOnboardingTitle
                AppType.REAL_MADRID -> StringResourceIds.realMadridOnboardingTitle
                AppType.ARSENAL -> StringResourceIds.arsenalOnboardingTitle
                AppType.JUVENTUS -> StringResourceIds.juventusOnboardingTitle
                AppType.DORTMUND -> StringResourceIds.dortmundOnboardingTitle
                AppType.PSG -> StringResourceIds.psgOnboardingTitle
                // These four types have no string id. A caller reaching this branch gets a plain
                // Exception instead of a title, and the resource lookup never runs.
                AppType.MAN_CITY -> throw Exception("No App for MAN_CITY")
                AppType.NAPOLI -> throw Exception("No App for NAPOLI")
                AppType.AS_ROMA -> throw Exception("No App for AS_ROMA")
                AppType.MARSEILLE -> throw Exception("No App for MARSEILLE")
            },
        )

    /**
     * Uses the same dispatch as getAppTitle but with subtitle ids. For example, FOOTBALL_UA
     * resolves footballUaOnboardingSubtitle.
     */
    fun getAppSubtitle(): String =
        resourceManager.getString(
            when (appTypeHolder.getAppType()) {
                AppType.VALVORIX_UA -> StringResourceIds.uaOnboardingSubtitle
                AppType.VALVORIX_BY -> StringResourceIds.byOnboardingSubtitle
                AppType.VALVORIX_INT -> StringResourceIds.internationalOnboardingText
                AppType.FOOTBALL_UA -> StringResourceIds.footballUaOnboardingSubtitle
                AppType.DYNAMO_KYIV -> StringResourceIds.dynamoKyivOnboardingSubtitle
                AppType.SHAKHTAR -> StringResourceIds.shakhtarOnboardingSubtitle
                AppType.MAN_UTD -> StringResourceIds.manUtdOnboardingSubtitle
                AppType.FC_BAYERN -> StringResourceIds.fcBayernOnboardingSubtitle
                AppType.AC_MILAN -> StringResourceIds.acMilanOnboardingSubtitle
                AppType.LIVERPOOL_FC -> StringResourceIds.liverpoolOnboardingSubtitle
                AppType.FC_BARCELONA -> StringResourceIds.fcBarcelonaOnboardingSubtitle
                AppType.CHELSEA -> StringResourceIds.chelseaOnboardingSubtitle
                AppType.INTER -> StringResourceIds.interOnboardingSubtitle
                AppType.REAL_MADRID -> StringResourceIds.realMadridOnboardingSubtitle
                AppType.ARSENAL -> StringResourceIds.arsenalOnboardingSubtitle
                AppType.JUVENTUS -> StringResourceIds.juventusOnboardingSubtitle
                AppType.DORTMUND -> StringResourceIds.dortmundOnboardingSubtitle
                AppType.PSG -> StringResourceIds.psgOnboardingSubtitle
                // The same four types fail here as in getAppTitle, so the screen cannot obtain any
                // text for them.
                AppType.MAN_CITY -> throw Exception("No App for MAN_CITY")
                AppType.NAPOLI -> throw Exception("No App for NAPOLI")
                AppType.AS_ROMA -> throw Exception("No App for AS_ROMA")
                AppType.MARSEILLE -> throw Exception("No App for MARSEILLE")
            },
        )

    /**
     * The third text getter follows the same branch layout. Its ids change only by suffix from the
     * title and subtitle ids, except that VALVORIX_INT again reuses its single shared text.
     */
    fun getAppDescription(): String =
        resourceManager.getString(
            when (appTypeHolder.getAppType()) {
                AppType.VALVORIX_UA -> StringResourceIds.uaOnboardingDescription
                AppType.VALVORIX_BY -> StringResourceIds.byOnboardingDescription
                AppType.VALVORIX_INT -> StringResourceIds.internationalOnboardingText
                AppType.FOOTBALL_UA -> StringResourceIds.footballUaOnboardingDescription
                AppType.DYNAMO_KYIV -> StringResourceIds.dynamoKyivOnboardingDescription
                AppType.SHAKHTAR -> StringResourceIds.shakhtarOnboardingDescription
                AppType.MAN_UTD -> StringResourceIds.manUtdOnboardingDescription
                AppType.FC_BAYERN -> StringResourceIds.fcBayernOnboardingDescription
                AppType.AC_MILAN -> StringResourceIds.acMilanOnboardingDescription
                AppType.LIVERPOOL_FC -> StringResourceIds.liverpoolOnboardingDescription
                AppType.FC_BARCELONA -> StringResourceIds.fcBarcelonaOnboardingDescription
                AppType.CHELSEA -> StringResourceIds.chelseaOnboardingDescription
                AppType.INTER -> StringResourceIds.interOnboardingDescription
                AppType.REAL_MADRID -> StringResourceIds.realMadridOnboardingDescription
                AppType.ARSENAL -> StringResourceIds.arsenalOnboardingDescription
                AppType.JUVENTUS -> StringResourceIds.juventusOnboardingDescription
                AppType.DORTMUND -> StringResourceIds.dortmundOnboardingDescription
                AppType.PSG -> StringResourceIds.psgOnboardingDescription
                // The throwing branches match the other two getters, so any type that is
                // unsupported here fails in all three.
                AppType.MAN_CITY -> throw Exception("No App for MAN_CITY")
                AppType.NAPOLI -> throw Exception("No App for NAPOLI")
                AppType.AS_ROMA -> throw Exception("No App for AS_ROMA")
                AppType.MARSEILLE -> throw Exception("No App for MARSEILLE")
            },
        )
}
