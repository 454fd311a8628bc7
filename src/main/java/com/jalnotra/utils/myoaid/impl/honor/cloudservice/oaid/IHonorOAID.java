/*
 * Declares the remote service interface for registering and unregistering an IHonorID callback.
 * Its client-side Proxy wraps the service's IBinder and sends each call as a synchronous
 * transaction. Each call writes the interface token and the callback binder, transacts, then reads
 * any exception the service put in the reply. Both parcels are recycled in finally, and the Stub
 * itself adds no transaction handling.
 */
package com.jalnotra.utils.myoaid.impl.honor.cloudservice.oaid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface IHonorOAID extends IInterface {
    void unregisterCallback(IHonorID.Stub callback);
    void registerCallback(IHonorID.Stub callback);

    abstract class Stub extends Binder implements IHonorOAID {

        private static final String DESCRIPTOR = "com.hihonor.cloudservice.oaid.IOAIDService";

        public Stub() {
        }

        public static class Proxy implements IHonorOAID {
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void unregisterCallback(IHonorID.Stub callback) {
                Parcel data = null;
                Parcel reply = Parcel.obtain();
                try {
                    data = Parcel.obtain();
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The callback's own binder is passed so the service can call it back across
                    // processes.
                    data.writeStrongBinder((callback != null ? callback : null));
                    // Transaction code 2 unregisters and 3 registers; these numbers must match
                    // what the remote service expects.
                    mRemote.transact(2, data, reply, 0);
                    // readException rethrows, on this side, any failure the service recorded in
                    // the reply.
                    reply.readException();
                } catch (Throwable e) {
                    // Any failure, including a checked RemoteException from transact, escapes
                    // unchecked, since the interface methods declare no exceptions.
                    throw rethrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void registerCallback(IHonorID.Stub callback) {
                Parcel data = null;
                Parcel reply = Parcel.obtain();
                try {
                    data = Parcel.obtain();
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeStrongBinder((callback != null ? callback : null));
                    mRemote.transact(3, data, reply, 0);
                    reply.readException();
                } catch (Throwable e) {
                    throw rethrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            // Rethrows any throwable, including checked ones, without declaring it.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }
}
