package com.valvorix.core.core_network.source;

import kotlin.coroutines.Continuation;

/**
 * Suspending push settings calls; the two boolean flags in each setter are positional, so swapping
 * them still compiles.
 */
public interface PushSettingsSource {
    Object setPushSocialEnabled(String userId, String deviceId, boolean enabled, boolean type, Continuation continuation);

    Object setPushMatchesEnabled(String id, String value, boolean type, boolean text, Continuation continuation);

    Object setPushEnabled(String id, boolean type, String text, Continuation continuation);

    abstract class DefaultImpls {

        // Default-argument bridges: set bits in mask mark parameters that take their default value.
        public static Object setPushMatchesEnabled$default(PushSettingsSource pushSettingsSource, String id, String value, boolean type, boolean text, Continuation continuation, int mask, Object handler) {
            // A non-null handler marks a super call; it is rejected before any argument is used.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setPushMatchesEnabled");
            }
            // Mask value 2 is value, the second parameter; when set, it becomes null while both
            // booleans pass through.
            return pushSettingsSource.setPushMatchesEnabled(id, (mask & 2) != 0 ? null : value, type, text, continuation);
        }

        public static Object setPushSocialEnabled$default(PushSettingsSource pushSettingsSource, String userId, String deviceId, boolean enabled, boolean type, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setPushSocialEnabled");
            }
            // Mask value 2 is deviceId here; when set, it becomes null while enabled and type are
            // kept.
            return pushSettingsSource.setPushSocialEnabled(userId, (mask & 2) != 0 ? null : deviceId, enabled, type, continuation);
        }
    }
}
