/*
 * Targets PostFragment rather than the view model: an AppBadgeModel from the recycler goes to
 * showAppInstallModal, so the fragment, not a PostViewModel, must be passed as the receiver.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.common.common_models.domain.AppBadgeModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

private class ShowAppInstallModalReference(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    PostFragment::class.java,
    "showAppInstallModal",
    "showAppInstallModal(Lcom/valvorix/common/common_models/domain/AppBadgeModel;)V",
    0
), Function1<AppBadgeModel, Unit> {
    override fun invoke(appBadge: AppBadgeModel) {
        (this.receiver as PostFragment).showAppInstallModal(appBadge)
    }
}
