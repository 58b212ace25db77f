package com.valvorix.common.common_models.domain.settings

/** Another name the callers use for EmailContent. */
typealias SupportInfo = EmailContent
