/*
 * Holds the protobuf-lite status enum StatusCode, mapping wire numbers 0 to 4 to result codes.
 * forNumber is the single lookup: valueOf(int), the internal value map and the verifier all
 * delegate to it, so they agree on which numbers are known. registerAllExtensions has nothing to
 * register.
 */
package com.bririvan.sdk.common.proto;

@SuppressWarnings("all")
public final class Status {

    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }

    public enum StatusCode
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>OK = 0;</code>
         */
        OK(0),
        /**
         * <code>HTTP_RECEIVE_FAILED = 1;</code>
         */
        HTTP_RECEIVE_FAILED(1),
        /**
         * <code>CONTENT_PARSE_FAILED = 2;</code>
         */
        CONTENT_PARSE_FAILED(2),
        /**
         * <code>REQUIRED_FILED_MISS_ERROR = 3;</code>
         */
        REQUIRED_FILED_MISS_ERROR(3),
        /**
         * <code>INTERNAL_ERROR = 4;</code>
         */
        INTERNAL_ERROR(4),
        /**
         * Stands for a wire number outside 0 to 4; it has no number of its own, and the -1 passed
         * here is never returned by getNumber.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>OK = 0;</code>
         */
        public static final int OK_VALUE = 0;
        /**
         * <code>HTTP_RECEIVE_FAILED = 1;</code>
         */
        public static final int HTTP_RECEIVE_FAILED_VALUE = 1;
        /**
         * <code>CONTENT_PARSE_FAILED = 2;</code>
         */
        public static final int CONTENT_PARSE_FAILED_VALUE = 2;
        /**
         * <code>REQUIRED_FILED_MISS_ERROR = 3;</code>
         */
        public static final int REQUIRED_FILED_MISS_ERROR_VALUE = 3;
        /**
         * <code>INTERNAL_ERROR = 4;</code>
         */
        public static final int INTERNAL_ERROR_VALUE = 4;


        @Override
        public final int getNumber() {
            // Throws rather than returning -1, so callers must check for UNRECOGNIZED before
            // asking for a number.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static StatusCode valueOf(int value) {
            // Same result as forNumber, including null for unknown numbers.
            return forNumber(value);
        }

        /**
         * Maps a number to its constant by a switch; for example, 3 gives
         * REQUIRED_FILED_MISS_ERROR.
         */
        public static StatusCode forNumber(int value) {
            switch (value) {
                case 0: return OK;
                case 1: return HTTP_RECEIVE_FAILED;
                case 2: return CONTENT_PARSE_FAILED;
                case 3: return REQUIRED_FILED_MISS_ERROR;
                case 4: return INTERNAL_ERROR;
                // Unknown numbers, including -1, give null rather than UNRECOGNIZED.
                default: return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<StatusCode>
        internalGetValueMap() {
            return internalValueMap;
        }
        /**
         * Lookup table handed to protobuf; findValueByNumber is just forNumber, so unknown numbers
         * give null here too.
         */
        public static final com.google.protobuf.Internal.EnumLiteMap<
                StatusCode> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<StatusCode>() {
                    @Override
                    public StatusCode findValueByNumber(int number) {
                        return StatusCode.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return StatusCodeVerifier.INSTANCE;
        }

        public static final class StatusCodeVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            public static final com.google.protobuf.Internal.EnumVerifier
                    INSTANCE = new StatusCodeVerifier();
            @Override
            public boolean isInRange(int number) {
                // A number is in range exactly when forNumber knows it: 0 to 4 pass, while -1 or 5
                // fail.
                return StatusCode.forNumber(number) != null;
            }
        }

        /**
         * Wire number for this constant, read through getNumber for any constant except
         * UNRECOGNIZED.
         */
        public final int value;

        private StatusCode(int value) {
            this.value = value;
        }
    }
}
