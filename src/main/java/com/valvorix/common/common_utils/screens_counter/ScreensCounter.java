/*
 * Declares a screen counter that can be reset, told through a suspending call that a screen was
 * shown, and observed per flag. A static helper supplies the default flag.
 */
package com.valvorix.common.common_utils.screens_counter;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.c;

public interface ScreensCounter {
    public void resetCounter();

    public Object screenShown(boolean flag, Continuation continuation);

    public c observeScreenShown(boolean flag);

    public static abstract class ScreenCounterDefaults {
        public static Object screenShown$default(ScreensCounter screensCounter, boolean flag, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: screenShown");
            }
            // Bit 1 of mask means flag was omitted, so it becomes false. With mask = 0 the
            // caller's flag passes through unchanged.
            if ((mask & 1) != 0) {
                flag = false;
            }
            return screensCounter.screenShown(flag, continuation);
        }
    }
}
