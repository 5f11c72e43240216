// Stand-in for the IM SDK's (io.rong, not served) executor factory: delivery on the main thread.
package io.rong.imlib.common;

import android.os.Handler;
import android.os.Looper;

public final class ExecutorFactory {

    private static volatile ExecutorFactory instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static ExecutorFactory getInstance() {
        if (instance == null) {
            synchronized (ExecutorFactory.class) {
                if (instance == null) {
                    instance = new ExecutorFactory();
                }
            }
        }
        return instance;
    }

    public Handler getMainHandler() {
        return mainHandler;
    }

    /** Runs at once when called on the main thread, otherwise posts to it. */
    public static void runOnMainThreadSafety(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            getInstance().getMainHandler().post(runnable);
        }
    }
}
