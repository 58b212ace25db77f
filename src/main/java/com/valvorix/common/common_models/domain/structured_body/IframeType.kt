package com.valvorix.common.common_models.domain.structured_body

enum class IframeType {
    FACEBOOK,
    TIKTOK,
    STREAMABLE,
    TELEGRAM,
    UNKNOWN
}
