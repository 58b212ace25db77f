/*
 * Wraps a context and a network plugin as an InspectorInitializer whose isEnabled is fixed at
 * false, so it reports itself disabled.
 */
package com.valvorix.core.core_network.inspection

import android.content.Context
import com.facebook.flipper.plugins.network.NetworkFlipperPlugin

class FlipperNetworkInspector(
    private val context: Context,
    private val networkFlipperPlugin: NetworkFlipperPlugin,
) : InspectorInitializer {
    override val isEnabled: Boolean = false
}
