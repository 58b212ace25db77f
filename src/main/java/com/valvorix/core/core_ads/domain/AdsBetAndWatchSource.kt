package com.valvorix.core.core_ads.domain

/** The custom native ads loader of the ads graph (AdsBetAndWatchImpl); it declares no calls of its own. */
interface AdsBetAndWatchSource
