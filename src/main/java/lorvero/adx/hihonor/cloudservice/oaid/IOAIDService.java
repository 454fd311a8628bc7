/*
 * Defines a binder interface for registering and unregistering an OAIDListener with a remote
 * service, along with a client-side proxy, InternalStub, that turns each call into a binder
 * transaction. A caller wraps a remote IBinder in InternalStub and calls registerListener or
 * unregisterListener. Each call writes the interface token and the listener's binder into a
 * Parcel, sends it as a blocking two-way call with transaction code 3 or 2, then reads back any
 * exception the remote side reported. Both Parcels are obtained per call and recycled in a finally
 * block, even when the transaction throws.
 */
package lorvero.adx.hihonor.cloudservice.oaid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOAIDService extends IInterface {
    void registerListener(OAIDListener listener) throws RemoteException;

    void unregisterListener(OAIDListener listener) throws RemoteException;

    public static abstract class Stub extends Binder implements IOAIDService{
        public static final int SUCCESS_CODE = 0;

        public static class InternalStub implements IOAIDService {
            public IBinder binder;

            public InternalStub(IBinder remote) {
                this.binder = remote;
            }

            @Override
            public void registerListener(OAIDListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hihonor.cloudservice.oaid.IOAIDService");
                    // A null listener writes a null binder; any other listener is cast to
                    // OAIDListener.Stub, so one that is not a Stub throws ClassCastException
                    // before anything is sent.
                    data.writeStrongBinder(listener == null ? null : (OAIDListener.Stub) listener);
                    this.binder.transact(3, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void unregisterListener(OAIDListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hihonor.cloudservice.oaid.IOAIDService");
                    data.writeStrongBinder(listener == null ? null : (OAIDListener.Stub) listener);
                    this.binder.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return binder;
            }
        }
    }
}
