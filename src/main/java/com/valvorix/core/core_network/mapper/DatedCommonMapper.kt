package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_utils.date.DateUtils

/**
 * Built by NetworkMapperModule.provideDatedCommonMapper; its members come with the sources that
 * map through it (not written yet).
 */
class DatedCommonMapper(
    private val commonMapper: NetworkMapper,
    private val dateFormat: DateUtils,
)
