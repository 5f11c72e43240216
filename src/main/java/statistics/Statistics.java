package statistics;

import java.io.Serializable;

/**
 * What one request did: how many retries it took and how much body came back.
 */
public class Statistics implements Serializable {
    private static final long serialVersionUID = 1L;

    public int retryTimes;
    public long recvDataSize;
}
