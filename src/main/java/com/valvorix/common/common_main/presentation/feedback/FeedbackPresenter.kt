/*
 * Contract for a feedback dialog that reports the feedback given through one callback and its
 * opening through another.
 */
package com.valvorix.common.common_main.presentation.feedback

import android.content.Context

interface FeedbackPresenter {

    fun showFeedbackDialog(context: Context, onSendClick: (String) -> Unit, onShown: () -> Unit)
}
