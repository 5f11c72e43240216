package a;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * Schedulers for work off the main thread; hands on to RxJava.
 */
public final class Ooooooooooo_2 {

    private Ooooooooooo_2() {
    }

    /**
     * The I/O scheduler, for network and disk work.
     */
    public static Scheduler Oooooooooo() {
        return Schedulers.io();
    }
}
