/*
 * Marker type for log destinations; it declares no methods.
 */
package com.valvorix.common.common_utils.logger;

public interface LogSink {
}
