package com.valvorix.common.common_utils.date;

import com.valvorix.common.common_utils.date.impl.DateUtilsImpl;

import java.util.Date;

public interface DateUtils {

    DateUtilsFactory FACTORY = DateUtilsFactory.INSTANCE;

    Date parseDate(String str, String targetFormat);

    String formatTimestamp(long timestamp, String targetFormat);

    String convertDateFormat(String source, String targetFormat, String sourceFormat);

    Long parseTimestampMs(String str, String targetFormat);

    String formatDate(Date str, String targetFormat);

    /** parseDate with the ISO pattern with offset. */
    default Date parseToDate(String date) {
        return parseDate(date, "yyyy-MM-dd'T'HH:mm:ssX");
    }

    /** parseTimestampMs with the ISO pattern with offset. */
    default Long parseToTimeMs(String date) {
        return parseTimestampMs(date, "yyyy-MM-dd'T'HH:mm:ssX");
    }

    final class DateUtilsFactory {
        static final DateUtilsFactory INSTANCE = new DateUtilsFactory();

        private DateUtilsFactory() {
        }

        public final DateUtils createDateUtils() {
            return new DateUtilsImpl();
        }
    }

    /**
     * Fills in arguments the caller omitted. Bit value 2 in mask marks targetFormat as omitted.
     */
    abstract class DateUtilsDefaults {
        public static Date parseToDate(DateUtils instance, String date, String targetFormat, int mask, Object ignore) {
            // A non-null trailing argument marks an unsupported super call, so it always throws.
            if (ignore != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: parseToDate");
            } else {
                // With mask 2 or 3 the default pattern replaces targetFormat. With mask 0 or 1 the
                // passed format is kept, even when null.
                if ((mask & 2) != 0) {
                    targetFormat = "yyyy-MM-dd'T'HH:mm:ssX";
                }

                return instance.parseDate(date, targetFormat);
            }
        }

        public static Long parseToTimeMs(DateUtils instance, String date, String targetFormat, int mask, Object ignore) {
            if (ignore != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: parseToTimeMs");
            } else {
                if ((mask & 2) != 0) {
                    targetFormat = "yyyy-MM-dd'T'HH:mm:ssX";
                }

                return instance.parseTimestampMs(date, targetFormat);
            }
        }
    }
}
