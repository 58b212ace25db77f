/*
 * Starts the Play in-app review flow for an activity in two asynchronous steps: launch asks a new
 * ReviewManager for a ReviewInfo, then requestReviewFlow passes that ReviewInfo back to the same
 * manager to show the flow, and onLaunchFlowComplete logs how it ended. Each step runs in a Task
 * completion listener, so launch returns before anything is shown, and the activity stays
 * referenced until the listeners run.
 */
package com.valvorix.features.feature_rate_us.data

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.features.feature_rate_us.domain.ReviewFlowLauncher

internal class InAppReviewFlowLauncher : ReviewFlowLauncher {

    override fun launch(activity: Activity) {
        val reviewManager = ReviewManagerFactory.create(activity)
        reviewManager.requestReviewFlow().addOnCompleteListener { task ->
            requestReviewFlow(
                reviewManager = reviewManager,
                activity = activity,
                task = task
            )
        }
    }

    /**
     * Runs once the ReviewInfo request completes. The flow is launched only on success, and a
     * failed task with no exception logs nothing.
     */
    private fun requestReviewFlow(
        reviewManager: ReviewManager,
        activity: Activity,
        task: Task<out Any>,
    ) {
        if (task.isSuccessful) {
            Logger.log("requestReviewFlow prepared")
            // We can get the ReviewInfo object
            val reviewInfo = task.result as ReviewInfo

            // The cast holds because the task comes from requestReviewFlow; it is needed only
            // because the parameter is typed Task<out Any>.
            val flow = reviewManager.launchReviewFlow(activity, reviewInfo)
            flow.addOnCompleteListener { flowTask ->
                onLaunchFlowComplete(
                    flowTask = flowTask
                )
            }
        } else {
            // There was some problem, log or handle the error code.
            task.exception?.let { Logger.error(it, "requestReviewFlow failed") }
        }
    }

    /**
     * Only logs: nothing from flowTask's result is read, so the caller is never told whether a
     * review was left.
     */
    private fun onLaunchFlowComplete(flowTask: Task<out Any>) {
        if (flowTask.isSuccessful) {
            Logger.log("launchReviewFlow success")
        } else {
            // There was some problem, log or handle the error code.
            flowTask.exception?.let { Logger.error(it, "launchReviewFlow failed") }
        }
    }
}
