package com.valvorix.common.common_models.domain.comments

enum class UserCommentParentObjectContentType {
    NEWS,
    POST
}
