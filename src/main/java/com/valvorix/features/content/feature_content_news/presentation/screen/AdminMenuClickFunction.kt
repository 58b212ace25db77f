/*
 * Wraps NewsViewModel.onAdminMenuClick as a one-argument function value, so a menu callback taking
 * an AdminActionModel reaches the view model bound as receiver.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

import com.valvorix.common.common_models.domain.admin.AdminActionModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class AdminMenuClickFunction(
    receiver: Any
) : FunctionReferenceImpl(
    1,
    receiver,
    NewsViewModel::class.java,
    "onAdminMenuClick",
    "onAdminMenuClick(Lcom/valvorix/common/common_models/domain/admin/AdminActionModel;)V",
    0
), (AdminActionModel) -> Unit {

    /**
     * Casts receiver on every call, so a receiver that is not a NewsViewModel throws
     * ClassCastException.
     */
    override fun invoke(action: AdminActionModel) {
        (receiver as NewsViewModel).onAdminMenuClick(action)
    }
}
