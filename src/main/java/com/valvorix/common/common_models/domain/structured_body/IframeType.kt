/*
 * Embedded frame kinds; only FACEBOOK and TIKTOK set baseUrl, the others leave it null.
 */
package com.valvorix.common.common_models.domain.structured_body

enum class IframeType(val baseUrl: String? = null) {
    FACEBOOK("https://facebook.com"),
    TIKTOK("https://tiktok.com"),
    STREAMABLE,
    TELEGRAM,
    UNKNOWN
}
