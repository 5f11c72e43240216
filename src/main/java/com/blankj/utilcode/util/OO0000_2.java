package com.blankj.utilcode.util;

/**
 * Size conversions for the app's views; hands on to utilcode's SizeUtils.
 */
public final class OO0000_2 {

    private OO0000_2() {
    }

    /**
     * Converts a dp value to whole pixels with the system's display density.
     */
    public static int Ooooooooooo(float dpValue) {
        return SizeUtils.dp2px(dpValue);
    }
}
