package com.valvorix.core.core_network.inspection

/** A network inspector; its interceptor joins the OkHttp chain only when it is enabled. */
interface InspectorInitializer {
    val isEnabled: Boolean
}
