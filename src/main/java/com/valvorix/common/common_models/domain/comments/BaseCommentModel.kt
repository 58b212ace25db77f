package com.valvorix.common.common_models.domain.comments

/** Reply handlers take a comment under this name; it is the same CommentModel. */
typealias BaseCommentModel = CommentModel
