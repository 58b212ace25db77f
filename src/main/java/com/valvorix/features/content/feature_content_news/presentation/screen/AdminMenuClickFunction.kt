/*
 * Wraps NewsViewModel.onAdminMenuClick as a one-argument function value, so a menu callback taking
 * an AdminActionModel reaches the view model bound as receiver.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

import com.valvorix.common.common_models.domain.admin.AdminActionModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class AdminMenuClickFunction(
    private val viewModel: NewsViewModel
) : FunctionReferenceImpl(
    1,
    viewModel,
    NewsViewModel::class.java,
    "onAdminMenuClick",
    "onAdminMenuClick(Lcom/valvorix/common/common_models/domain/admin/AdminActionModel;)V",
    0
), (AdminActionModel) -> Unit {

    override fun invoke(action: AdminActionModel) {
        viewModel.onAdminMenuClick(action)
    }
}
