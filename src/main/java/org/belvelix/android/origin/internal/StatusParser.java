/*
 * Reads a three-digit code and an optional two- or three-digit subcode from the start of a status
 * message, using -1 for each part that is not found.
 */
package org.belvelix.android.origin.internal;

import androidx.annotation.NonNull;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class StatusParser {

    /**
     * Examples: "503 busy 12" gives [503, 12]; "4041" gives [404, -1] because one trailing digit
     * is too short for a subcode; "HTTP 404" gives [-1, -1].
     */
    public static final Pattern pattern = Pattern.compile("^(\\d{3})[^\\d]*(\\d{2,3})?.*$");

    @NonNull
    public static int[] parseCodes(@NonNull String statusMessage) {
        final Matcher matcher = pattern.matcher(statusMessage);
        final int defaultCode = -1;
        final int defaultSubcode = -1;
        final int[] codes = new int[] {defaultCode, defaultSubcode};
        if (matcher.matches()) {
            String code = matcher.group(1);
            String subcode = matcher.group(2);
            if (code != null) {
                try {
                    codes[0] = Integer.parseInt(code, 10);
                    if (subcode != null) {
                        codes[1] = Integer.parseInt(subcode, 10);
                    }
                } catch (NumberFormatException ignored) {}
            }
        }
        return codes;
    }

}
