package com.valvorix.common.common_main.presentation

import androidx.fragment.app.Fragment
import dagger.Lazy
import javax.inject.Inject

/**
 * The tabs host of the multi-sport (flagman) app flavour, injected by the common-main component
 * like BaseClubMainFragment; this club app has no subclass of it.
 */
abstract class BaseFlagmanMainFragment : Fragment() {

    @Inject
    lateinit var flagmanProvider: Lazy<*>

    @Inject
    lateinit var flagmanListenerProvider: Lazy<*>
}
