package com.valvorix.common.common_models.domain

/** Marker for models that a data source hands to the screens as they are. */
interface DomainModel
