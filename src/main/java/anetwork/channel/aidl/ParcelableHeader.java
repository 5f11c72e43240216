package anetwork.channel.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import app.network.aidl.ParcelableHeaderCreator;

import java.util.List;
import java.util.Map;

/**
 * The status code and header fields of a response, as handed to a network listener.
 */
public class ParcelableHeader implements Parcelable {
    public static final Parcelable.Creator<ParcelableHeader> CREATOR = new ParcelableHeaderCreator();

    private final int responseCode;
    private final Map<String, List<String>> header;

    public ParcelableHeader(int responseCode, Map<String, List<String>> header) {
        this.responseCode = responseCode;
        this.header = header;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public Map<String, List<String>> getHeader() {
        return header;
    }

    @SuppressWarnings("unchecked")
    public static ParcelableHeader Ooooooooooo(Parcel in) {
        int code = in.readInt();
        return new ParcelableHeader(code, in.readHashMap(ParcelableHeader.class.getClassLoader()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(responseCode);
        dest.writeMap(header);
    }
}
