package com.valvorix.core.core_network.source

import com.valvorix.common.common_models.domain.ComplaintStatus
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.Result2

/** What ComplaintsNetworkSourceImpl serves; the network component hands it out under this type. */
interface PostVoteSource {
    suspend fun makeComplaint(contentId: String, contentType: ContentType, parentContentId: String?, parentContentType: ContentType?, direction: String): Result2<ComplaintStatus>
}
