package com.valvorix.common.common_utils.dagger

/** Implemented by the Application; fragments read their feature dependencies from it. */
interface DaggerComponentProvider : DependenciesHolder
