package anetwork.channel.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import app.network.aidl.DefaultProgressEventCreator;
import app.network.listener.Token;

/**
 * One chunk of a response body: its index (from 1), its size, the body's total length (0 when the
 * response did not say) and the bytes.
 */
public class DefaultProgressEvent implements Parcelable, Token {
    public static final Parcelable.Creator<DefaultProgressEvent> CREATOR = new DefaultProgressEventCreator();

    private final int index;
    private final int size;
    private final int total;
    private final byte[] bytedata;

    public DefaultProgressEvent(int index, int size, int total, byte[] bytedata) {
        this.index = index;
        this.size = size;
        this.total = total;
        this.bytedata = bytedata;
    }

    public int getIndex() {
        return index;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public byte[] getBytedata() {
        return bytedata;
    }

    public static DefaultProgressEvent Ooooooooooo(Parcel in) {
        int index = in.readInt();
        int size = in.readInt();
        int total = in.readInt();
        return new DefaultProgressEvent(index, size, total, in.createByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeInt(size);
        dest.writeInt(total);
        dest.writeByteArray(bytedata);
    }
}
