package com.valvorix.common.common_models.domain.comments

/** The comment lists name their pagination so; it is the same CommentsPaginationModel. */
typealias CommentsPagination = CommentsPaginationModel
