package Cccccccc;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The main-thread scheduler; hands on to RxAndroid.
 */
public final class Ooooooooooo_2 {

    private Ooooooooooo_2() {
    }

    /**
     * Runs work on the Android main thread.
     */
    public static Scheduler Ooooooooooo() {
        return AndroidSchedulers.mainThread();
    }
}
