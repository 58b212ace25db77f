/*
 * Unlike its neighbours, this wrapper targets NewsFragment rather than the view model, forwarding
 * a nullable AppBadgeModel to NewsFragment.showAppInstallModal.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

import com.valvorix.common.common_models.domain.AppBadgeModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShowAppInstallModalFunction(
    receiver: Any
) : FunctionReferenceImpl(
    1,
    receiver,
    NewsFragment::class.java,
    "showAppInstallModal",
    "showAppInstallModal(Lcom/valvorix/common/common_models/domain/AppBadgeModel;)V",
    0
), (AppBadgeModel?) -> Unit {

    /**
     * A null badge is passed through as is, not filtered out.
     */
    override fun invoke(model: AppBadgeModel?) {
        (receiver as NewsFragment).showAppInstallModal(model)
    }
}
