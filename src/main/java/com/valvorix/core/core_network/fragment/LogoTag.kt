/*
 * Wraps an optional top-level Logo, so the logo may be absent.
 */
package com.valvorix.core.core_network.fragment

data class LogoTag(
    val logo: Logo?,
)
