package com.valvorix.core.core_network.mapper

/**
 * Built by NetworkMapperModule.provideTransferDetailsMapper (the only caller); nothing calls a
 * member of it yet.
 */
class TransferDetailsMapper(private val commonMapper: NetworkMapper)
