/*
 * Routes an admin action picked from a comment's menu to PostViewModel.onAdminCommentMenuClick;
 * the AdminActionModel is forwarded as is, while the post-menu wrapper sends the same type to
 * onAdminPostMenuClick.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.common.common_models.domain.admin.AdminActionModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

private class OnAdminCommentMenuClickReference(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    PostViewModel::class.java,
    "onAdminCommentMenuClick",
    "onAdminCommentMenuClick(Lcom/valvorix/common/common_models/domain/admin/AdminActionModel;)V",
    0
), Function1<AdminActionModel, Unit> {
    override fun invoke(adminActionModel: AdminActionModel) {
        (this.receiver as PostViewModel).onAdminCommentMenuClick(adminActionModel)
    }
}
