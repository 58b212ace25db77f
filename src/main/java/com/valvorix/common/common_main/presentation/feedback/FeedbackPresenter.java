/*
 * Contract for a feedback dialog that reports the feedback given through one callback and its
 * dismissal through another.
 */
package com.valvorix.common.common_main.presentation.feedback;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface FeedbackPresenter {

    void showFeedbackDialog(Context context, Function1 onFeedbackGiven, Function0 onClose);
}
