// Stand-in for the IM SDK's (io.rong, not served) core enums: error codes and the ultra-group channel type.
package io.rong.imlib;

public interface IRongCoreEnum {

    /** Result codes of the IM core; a raw status code converts with {@link #valueOf(int)}. */
    enum CoreErrorCode {
        SUCCESS(0),
        UNKNOWN(-1);

        private final int code;

        CoreErrorCode(int code) {
            this.code = code;
        }

        public int getValue() {
            return code;
        }

        /** The code with this value, or UNKNOWN when none has it. */
        public static CoreErrorCode valueOf(int code) {
            for (CoreErrorCode c : values()) {
                if (c.code == code) {
                    return c;
                }
            }
            return UNKNOWN;
        }
    }

    enum UltraGroupChannelType {}
}
