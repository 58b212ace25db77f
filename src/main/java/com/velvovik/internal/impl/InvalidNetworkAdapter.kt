/*
 * Represents a network adapter that could not be used: it starts in state 52 with the given error,
 * reports "Invalid" for its version checks, and throws if main initialization is attempted.
 */
package com.velvovik.internal.impl

import com.velvovik.mediation.MediationInfo
import com.velvovik.mediation.NetworkAdapter

internal class InvalidNetworkAdapter(net: String, error: String?) : NetworkAdapter(net) {

    init {
        state = 52
        errorMessage = error
    }

    override val adapterVersion = "Invalid"

    override val verifyError = "Invalid"

    override val requiredVersion = ""

    override fun getVersionAndVerify() = "Invalid"

    override fun initMain() {
        throw NotImplementedError("Invalid")
    }

    override fun prepareSettings(info: MediationInfo) {
    }
}
