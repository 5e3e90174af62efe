/*
 * Stand-in of a Huawei device's system class. The screen is chosen by the system property
 * hw.notch as "top,left": set, the screen has a notch of that size; unset, it has none.
 */
package com.huawei.android.util;

public class HwNotchSizeUtil {
    public static boolean hasNotchInScreen() {
        return System.getProperty("hw.notch") != null;
    }

    public static int[] getNotchSize() {
        if (!hasNotchInScreen()) {
            return new int[] {0, 0};
        }
        String[] size = System.getProperty("hw.notch").split(",");
        return new int[] {Integer.parseInt(size[0].trim()), Integer.parseInt(size[1].trim())};
    }
}
