package anet.channel.monitor;

/**
 * Network speed monitor. Once started with d(), every finished download is given as a sample
 * (bytes, milliseconds) and folded into a smoothed speed in KB/s. Starting again restarts the
 * estimate.
 */
public class b_2 {
    private static final b_2 INSTANCE = new b_2();

    private boolean started;
    private int startCount;
    private double speedKBps;

    public static b_2 a() {
        return INSTANCE;
    }

    public synchronized void d() {
        started = true;
        startCount++;
        speedKBps = 0;
    }

    public synchronized void sample(long bytes, long millis) {
        if (!started || bytes <= 0 || millis <= 0) {
            return;
        }
        double speed = bytes / 1024.0 / (millis / 1000.0);
        speedKBps = speedKBps == 0 ? speed : speedKBps * 0.7 + speed * 0.3;
    }

    public synchronized double getSpeedKBps() {
        return speedKBps;
    }

    public synchronized boolean isStarted() {
        return started;
    }

    public synchronized int getStartCount() {
        return startCount;
    }
}
