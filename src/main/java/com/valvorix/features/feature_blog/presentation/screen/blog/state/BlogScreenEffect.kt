/*
 * One-off events the blog screen emits alongside state: report outcome with its status, report
 * failure, load-more error, or nothing.
 */
package com.valvorix.features.feature_blog.presentation.screen.blog.state

import com.valvorix.common.common_models.domain.ComplaintStatus

sealed interface BlogScreenEffect {
    data class ShowReportSuccessful(val status: ComplaintStatus) : BlogScreenEffect
    data object ShowReportFailure : BlogScreenEffect
    data object ShowLoadMoreError : BlogScreenEffect
    object NoOp : BlogScreenEffect
}
