package com.valvorix.common.common_utils.detectiton.shake_detector;

import kotlinx.coroutines.flow.c;

/**
 * Detection runs between start and dispose; shakes are read through observeShakes.
 */
public interface ShakeDetector {
    void start();

    void dispose();

    c observeShakes();

}
