package anetwork.channel.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import app.network.aidl.ParcelableRequestCreator;

import java.util.Map;

/**
 * A request as given to the remote network: url, method, request headers, timeouts in
 * milliseconds (0 takes the default), redirects, charset, business id, extra properties and the
 * sequence number O0000000 that the logs carry.
 */
public class ParcelableRequest implements Parcelable {
    public static final Parcelable.Creator<ParcelableRequest> CREATOR = new ParcelableRequestCreator();

    public String url;
    public String method;
    public Map<String, String> headers;
    public int connectTimeout;
    public int readTimeout;
    public boolean followRedirects = true;
    public String charset;
    public String bizId;
    public Map<String, String> extProperties;
    public String O0000000;

    public ParcelableRequest() {
    }

    public ParcelableRequest(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public static ParcelableRequest Oooooooooo(Parcel in) {
        ClassLoader loader = ParcelableRequest.class.getClassLoader();
        ParcelableRequest request = new ParcelableRequest(in.readString());
        request.method = in.readString();
        request.headers = in.readHashMap(loader);
        request.connectTimeout = in.readInt();
        request.readTimeout = in.readInt();
        request.followRedirects = in.readInt() != 0;
        request.charset = in.readString();
        request.bizId = in.readString();
        request.extProperties = in.readHashMap(loader);
        request.O0000000 = in.readString();
        return request;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(method);
        dest.writeMap(headers);
        dest.writeInt(connectTimeout);
        dest.writeInt(readTimeout);
        dest.writeInt(followRedirects ? 1 : 0);
        dest.writeString(charset);
        dest.writeString(bizId);
        dest.writeMap(extProperties);
        dest.writeString(O0000000);
    }
}
