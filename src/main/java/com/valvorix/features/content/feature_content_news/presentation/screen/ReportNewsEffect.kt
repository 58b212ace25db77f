/*
 * Reports the news item by posting a ComplaintStatusChanged side effect with status OPEN; the
 * screen state is left unchanged, and the class needs no constructor arguments.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

import com.valvorix.common.common_models.domain.ComplaintStatus
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

private class ReportNewsEffect {
    suspend operator fun invoke(intent: SimpleSyntax<ContentScreenState, NewsSideEffect>) {
        intent.postSideEffect(
            NewsSideEffect.ComplaintStatusChanged(ComplaintStatus.OPEN),
        )
    }
}
