/*
 * Holds the fixed identity of the running app and answers AppTypeHolder queries from it. The group
 * and the helper flags are derived from appType once, at construction, so every later query reads
 * a stored value. The group drives the league, main and club checks. isLocalApp combines a flag
 * with the main-app check.
 */
package com.valvorix.common.common_utils.common_app.app_type_holder.impl

import com.valvorix.common.common_models.domain.app.AppType
import com.valvorix.common.common_models.domain.app.AppTypeGroup
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder
import com.valvorix.common.common_utils.extension.isNotPrimaryApp
import com.valvorix.common.common_utils.extension.isShakhtarDynamoOrValvorixFootball
import com.valvorix.common.common_utils.extension.isShakhtarOrDynamo
import com.valvorix.common.common_utils.extension.isValvorixBy
import com.valvorix.common.common_utils.extension.toAppTypeGroup

class AppTypeHolderImpl(
    private val appType: AppType,
    private val appId: String,
    private val appCode: Int,
    val realAppName: String
) : AppTypeHolder {
    /**
     * Derived once, so the group-based checks all agree for the life of the holder.
     */
    private val appTypeGroup: AppTypeGroup = appType.toAppTypeGroup()
    val isNotPrimaryAppType: Boolean = isNotPrimaryApp(appType)
    val isShakhtarOrDynamoApp: Boolean = isShakhtarOrDynamo(appType)
    val isShakhtarDynamoOrValvorixFootballApp: Boolean = isShakhtarDynamoOrValvorixFootball(appType)
    val isValvorixByApp: Boolean = isValvorixBy(appType)

    override fun getAppName(): String = realAppName

    override fun getAppType(): AppType = appType

    override fun getAppTypeGroup(): AppTypeGroup = appTypeGroup

    override fun isLeagueApp(): Boolean = appTypeGroup == AppTypeGroup.FOOTBALL

    override fun isMainApp(): Boolean = appTypeGroup == AppTypeGroup.FLAGMAN

    /**
     * VALVORIX_INT is always false here, even if it is in the main group. Any other type is true
     * when the Shakhtar, Dynamo or Valvorix football flag is set, or when its group is FLAGMAN.
     */
    override fun isLocalApp(): Boolean = appType != AppType.VALVORIX_INT && (isShakhtarDynamoOrValvorixFootballApp || isMainApp())

    override fun isClubApp(): Boolean = appTypeGroup == AppTypeGroup.CLUB

    /** Football news is a page of the club feed, which only the club apps have. */
    override fun isFootballNewsDisabled(): Boolean = !isClubApp()

    override fun getAppId(): String = appId

    /** No version name reaches this holder, so the version code is given as text. */
    override fun getAppVersion(): String = appCode.toString()

    /**
     * Returns the same appCode that getAppVersion turns into text.
     */
    override fun getAppVersionCode(): Int = appCode
}
