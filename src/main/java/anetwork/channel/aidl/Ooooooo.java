package anetwork.channel.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import network.api.NetworkConnection;
import network.api.RequestFuture;

/**
 * The remote network: O00000 sends a request and returns the whole response, O00000000 returns a
 * connection to read the response from, Ooooo reports to a listener and returns a future.
 */
public interface Ooooooo extends IInterface {
    NetworkResponse O00000(ParcelableRequest request) throws RemoteException;

    NetworkConnection O00000000(ParcelableRequest request) throws RemoteException;

    RequestFuture Ooooo(ParcelableRequest request, Oooooooo_2 callback) throws RemoteException;

    /**
     * Receiving side. Codes 1 to 3 follow the declaration order above, in step with Proxy.
     */
    abstract class Ooooooooooo_2 extends Binder implements Ooooooo {
        static final String DESCRIPTOR = "anetwork.channel.aidl.RemoteNetwork";

        public Ooooooooooo_2() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static Ooooooo asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof Ooooooo ? (Ooooooo) local : new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code < 1 || code > 3) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            ParcelableRequest request = data.readInt() != 0 ? ParcelableRequest.CREATOR.createFromParcel(data) : null;
            if (code == 1) {
                NetworkResponse result = O00000(request);
                reply.writeNoException();
                reply.writeInt(result != null ? 1 : 0);
                if (result != null) {
                    result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                }
            } else {
                IInterface result = code == 2
                        ? O00000000(request)
                        : Ooooo(request, Oooooooo_2.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                reply.writeStrongBinder(result != null ? result.asBinder() : null);
            }
            return true;
        }

        public static class Proxy implements Ooooooo {
            private final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public NetworkResponse O00000(ParcelableRequest request) throws RemoteException {
                Parcel reply = send(1, request, null);
                try {
                    return reply.readInt() != 0 ? NetworkResponse.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public NetworkConnection O00000000(ParcelableRequest request) throws RemoteException {
                Parcel reply = send(2, request, null);
                try {
                    return NetworkConnection.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public RequestFuture Ooooo(ParcelableRequest request, Oooooooo_2 callback) throws RemoteException {
                Parcel reply = send(3, request, callback);
                try {
                    return RequestFuture.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                }
            }

            /**
             * Sends the request (and for code 3 the listener's binder); returns the reply past its
             * exception header, for the caller to read and recycle.
             */
            private Parcel send(int code, ParcelableRequest request, Oooooooo_2 callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(request != null ? 1 : 0);
                    if (request != null) {
                        request.writeToParcel(data, 0);
                    }
                    if (code == 3) {
                        data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    }
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                    return reply;
                } catch (RuntimeException | RemoteException e) {
                    reply.recycle();
                    throw e;
                } finally {
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
