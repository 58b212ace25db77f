/*
 * Holds a single untyped, non-null url value.
 */
package com.valvorix.core.core_network.fragment

data class LogoUrl(
    val url: Any,
)
