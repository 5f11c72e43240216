package anetwork.channel.entity;

import android.text.TextUtils;

import anetwork.channel.aidl.ParcelableRequest;

import app.network.listener.RequestConfig;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A request ready to run: the request's settings with defaults filled in, the number of retries
 * allowed after a failed attempt, and whether the body goes to a stream (sync) or to the listener
 * chunk by chunk.
 */
public class g_2 implements RequestConfig {
    public static final int DEFAULT_TIMEOUT = 15000;
    private static final AtomicInteger SEQ = new AtomicInteger();

    public final ParcelableRequest request;
    public final boolean sync;
    private final int retryTimes;
    private final String seqNo;

    public g_2(ParcelableRequest request, int retryTimes, boolean sync) {
        this.request = request;
        this.retryTimes = Math.max(0, retryTimes);
        this.sync = sync;
        this.seqNo = TextUtils.isEmpty(request.O0000000) ? "req" + SEQ.incrementAndGet() : request.O0000000;
    }

    public String getUrl() {
        return request.url;
    }

    public Map<String, String> getHeaders() {
        return request.headers != null ? request.headers : Collections.<String, String>emptyMap();
    }

    @Override
    public String getMethod() {
        return TextUtils.isEmpty(request.method) ? "GET" : request.method;
    }

    @Override
    public boolean getFollowRedirects() {
        return request.followRedirects;
    }

    @Override
    public Map<String, String> getExtProperties() {
        return request.extProperties != null ? request.extProperties : Collections.<String, String>emptyMap();
    }

    @Override
    public int getConnectTimeout() {
        return request.connectTimeout > 0 ? request.connectTimeout : DEFAULT_TIMEOUT;
    }

    @Override
    public int getReadTimeout() {
        return request.readTimeout > 0 ? request.readTimeout : DEFAULT_TIMEOUT;
    }

    @Override
    public int getRetryTime() {
        return retryTimes;
    }

    @Override
    public String getCharset() {
        return TextUtils.isEmpty(request.charset) ? "UTF-8" : request.charset;
    }

    @Override
    public String getBizId() {
        return request.bizId;
    }

    @Override
    public String getSeqNo() {
        return seqNo;
    }
}
