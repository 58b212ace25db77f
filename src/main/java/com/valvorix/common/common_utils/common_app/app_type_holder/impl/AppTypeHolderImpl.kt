package com.valvorix.common.common_utils.common_app.app_type_holder.impl

import com.valvorix.common.common_models.domain.app.AppType
import com.valvorix.common.common_models.domain.app.AppTypeGroup
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder
import com.valvorix.common.common_utils.extension.isNotPrimaryApp
import com.valvorix.common.common_utils.extension.isShakhtarDynamoOrValvorixFootball
import com.valvorix.common.common_utils.extension.isShakhtarOrDynamo
import com.valvorix.common.common_utils.extension.isValvorixBy
import com.valvorix.common.common_utils.extension.toAppTypeGroup

/**
 * appId is stored as given and is never checked against appType here.
 */
class AppTypeHolderImpl(
    override val appType: AppType,
    override val appId: String,
    private val appCode: Int,
    override val realAppName: String
) : AppTypeHolder {
    /**
     * Every flag below is computed once from appType at construction and stays fixed afterwards.
     */
    override val appTypeGroup: AppTypeGroup = appType.toAppTypeGroup()
    override val isNotPrimaryAppType: Boolean = isNotPrimaryApp(appType)
    override val isShakhtarOrDynamoApp: Boolean = isShakhtarOrDynamo(appType)
    override val isShakhtarDynamoOrValvorixFootballApp: Boolean = isShakhtarDynamoOrValvorixFootball(appType)
    override val isValvorixByApp: Boolean = isValvorixBy(appType)

    /**
     * This always returns the appCode passed at construction, unchanged.
     */
    override val appVersionCode: Int
        get() = appCode
}
