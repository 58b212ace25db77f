package com.valvorix.common.common_models.domain

/** Another name the callers use for ListItem. */
typealias Item = ListItem
