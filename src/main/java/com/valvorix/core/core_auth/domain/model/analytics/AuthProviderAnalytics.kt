package com.valvorix.core.core_auth.domain.model.analytics

import com.valvorix.core.core_auth.domain.model.AuthProvider

// Email sign-in is reported under the generic "sign_in" label.
fun AuthProvider.toAnalyticsName(): String = name.lowercase()
    .takeIf { it != AuthProvider.EMAIL.name.lowercase() }
    ?: "sign_in"
