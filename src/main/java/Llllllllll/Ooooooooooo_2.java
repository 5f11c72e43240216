package Llllllllll;

import com.blankj.utilcode.util.SPStaticUtils;

/**
 * One key of the app's key-value store; hands on to utilcode's SPStaticUtils.
 */
public final class Ooooooooooo_2 {

    private final String key;

    private Ooooooooooo_2(String key) {
        this.key = key;
    }

    /**
     * The entry stored under key.
     */
    public static Ooooooooooo_2 Oooooooooo(String key) {
        return new Ooooooooooo_2(key);
    }

    /**
     * Stores value under this key.
     */
    public void Ooooooooo(boolean value) {
        SPStaticUtils.put(key, value);
    }
}
