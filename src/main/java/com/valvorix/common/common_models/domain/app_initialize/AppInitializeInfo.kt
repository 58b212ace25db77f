package com.valvorix.common.common_models.domain.app_initialize

/** Another name the callers use for AppInitialData. */
typealias AppInitializeInfo = AppInitialData
