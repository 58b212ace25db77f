// Stand-in for the Monedata SDK (data monetisation): it only remembers that it was started.
package io.monedata

import android.content.Context

object Monedata {
    @Volatile
    var isInitialized = false
        private set

    fun initialize(context: Context, assetKey: String, consent: Boolean) {
        isInitialized = true
    }
}
