package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.core.core_network.type.ObjectClass

class CommentsMapper {
    /** The server's class of a commented or reported object; types it has no class for give UNKNOWN__. */
    fun toObjectClass(contentType: ContentType): ObjectClass = when (contentType) {
        ContentType.POST -> ObjectClass.POST
        ContentType.NEWS -> ObjectClass.NEWS
        ContentType.COMMENT -> ObjectClass.COMMENT
        ContentType.CHAT -> ObjectClass.CHATROOM
        ContentType.CHAT_MESSAGE -> ObjectClass.CHATMESSAGE
        else -> ObjectClass.UNKNOWN__
    }
}
