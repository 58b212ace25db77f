package com.valvorix.core.core_network.mapper

/**
 * Built by NetworkMapperModule.provideAlbumInfoMapper (the only caller); nothing calls a member
 * of it yet.
 */
class AlbumInfoMapper(private val commonMapper: NetworkMapper)
