package com.valvorix.common.common_ui.presentation.ui_model.chat

import com.valvorix.common.common_models.domain.ads.AaBannerModel

/** An AA banner row among the chat messages. */
data class AdsChatItemUIModel(
    override val itemId: String,
    val adModel: AaBannerModel,
) : ChatItem
