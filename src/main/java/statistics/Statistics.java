package statistics;

import java.io.Serializable;

/**
 * What one request did: where it went, its final status, how many retries it took, how much body
 * came back, and its times in milliseconds from the start.
 */
public class Statistics implements Serializable {
    private static final long serialVersionUID = 1L;

    public String url;
    public String method;
    public int statusCode;
    public int retryTimes;
    public long recvDataSize;
    public long firstDataTime;
    public long totalTime;
}
