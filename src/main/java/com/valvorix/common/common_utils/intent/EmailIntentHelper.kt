package com.valvorix.common.common_utils.intent

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.valvorix.common.common_models.domain.settings.SupportInfo

object EmailIntentHelper {
    /** Opens a mail app with a message to the support address, its subject and body filled in. */
    fun openSupportEmail(context: Context, supportInfo: SupportInfo) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(supportInfo.email))
            .putExtra(Intent.EXTRA_SUBJECT, supportInfo.subject)
            .putExtra(Intent.EXTRA_TEXT, supportInfo.body)
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
