package anet.channel.monitor;

/**
 * Network speed monitor, started with d(); it counts how often it was started.
 */
public class b_2 {
    private static final b_2 INSTANCE = new b_2();

    private int startCount;

    public static b_2 a() {
        return INSTANCE;
    }

    public synchronized void d() {
        startCount++;
    }

    public synchronized int getStartCount() {
        return startCount;
    }
}
