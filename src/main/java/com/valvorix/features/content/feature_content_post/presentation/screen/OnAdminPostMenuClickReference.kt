/*
 * Routes an admin action picked from the post's own menu to PostViewModel.onAdminPostMenuClick,
 * keeping post actions apart from comment actions even though both callbacks take the same
 * AdminActionModel type.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.common.common_models.domain.admin.AdminActionModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

private class OnAdminPostMenuClickReference(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    PostViewModel::class.java,
    "onAdminPostMenuClick",
    "onAdminPostMenuClick(Lcom/valvorix/common/common_models/domain/admin/AdminActionModel;)V",
    0
), Function1<AdminActionModel, Unit> {
    override fun invoke(adminActionModel: AdminActionModel) {
        (this.receiver as PostViewModel).onAdminPostMenuClick(adminActionModel)
    }
}
