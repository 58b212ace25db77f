/*
 * Runs the User Messaging Platform consent flow for an activity and reports the end of it through
 * one callback. showAd requests a consent info update; on success the form is loaded only if one
 * is available. Once loaded, it is shown only while the consent status is REQUIRED or UNKNOWN.
 * Every branch, including each failure and the form's dismissal, ends by calling onAnyResult once,
 * so callers continue whatever the outcome.
 */
package com.valvorix.core.core_ads.presentation.control

import android.app.Activity
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.valvorix.common.common_utils.logger.Logger

class ConsentManager : ActivityAdControl {

    override fun showAd(activity: Activity, onAnyResult: () -> Unit) {
        val consentInformation: ConsentInformation =
            UserMessagingPlatform.getConsentInformation(activity)
        // Default parameters: no debug settings and no under-age tag.
        val params = ConsentRequestParameters.Builder().build()
        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            { onConsentInfoUpdated(consentInformation, this, activity, onAnyResult) },
            { e: FormError -> onConsentInfoFailed(onAnyResult, e) })
    }

    /**
     * A failed update is logged and not retried; the flow still ends normally.
     */
    private fun onConsentInfoFailed(onAnyResult: () -> Unit, e: FormError) {
        Logger.error("requestConsentInfo error ${e.message}")
        onAnyResult()
    }

    private fun onConsentInfoUpdated(
        consentInformation: ConsentInformation,
        consentManager: ConsentManager,
        activity: Activity,
        onAnyResult: () -> Unit
    ) {
        // Example: with no form available, the flow stops here and onAnyResult runs without
        // loading anything.
        if (consentInformation.isConsentFormAvailable) consentManager.loadConsentForm(
            consentInformation,
            activity,
            onAnyResult
        ) else onAnyResult()
    }

    private fun loadConsentForm(
        consentInformation: ConsentInformation,
        activity: Activity,
        onAnyResult: () -> Unit
    ) {
        UserMessagingPlatform.loadConsentForm(activity, { consentForm: ConsentForm ->
            onConsentFormLoaded(
                consentInformation,
                activity,
                onAnyResult,
                consentForm
            )
        }, { e: FormError -> onConsentFormError(onAnyResult, e) })
    }

    /**
     * A form that fails to load is logged and treated like the end of the flow.
     */
    private fun onConsentFormError(onAnyResult: () -> Unit, e: FormError) {
        Logger.error(" onConsentFormLoad error ${e.message}")
        onAnyResult()
    }

    private fun onConsentFormLoaded(
        consentInformation: ConsentInformation,
        activity: Activity,
        onAnyResult: () -> Unit,
        consentForm: ConsentForm
    ) {
        Logger.debug("onConsentFormLoad success $consentForm")
        // The form is shown only while consent is still required or its status is unknown
        if (
            consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED
            || consentInformation.consentStatus == ConsentInformation.ConsentStatus.UNKNOWN
        ) {
            // The dismiss callback gets a null error on a normal dismissal; either way the flow
            // finishes through onConsentFormDismissed.
            consentForm.show(activity) { e: FormError? ->
                onConsentFormDismissed(
                    onAnyResult,
                    e
                )
            }
        } else onAnyResult()
    }

    private fun onConsentFormDismissed(onAnyResult: () -> Unit, e: FormError?) {
        Logger.debug("form dismissed ${e?.message}")
        onAnyResult()
    }
}
