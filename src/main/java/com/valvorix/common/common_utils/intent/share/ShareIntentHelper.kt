package com.valvorix.common.common_utils.intent.share

import android.content.Context
import android.content.Intent

object ShareIntentHelper {
    /** Offers [text] to the apps that take plain text, through the system chooser. */
    fun shareText(context: Context, text: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
