/*
 * Declares a callback interface that a remote service invokes, with a Binder stub that subclasses
 * extend. The stub attaches itself under its descriptor in the constructor, so local lookups
 * return it directly. onTransact then unmarshals each incoming parcel into a call on
 * onOaidCallback or onOaidBundle.
 */
package com.jalnotra.utils.myoaid.impl.honor.cloudservice.oaid;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IHonorID extends IInterface {

    abstract class Stub extends Binder implements IHonorID {

        private static final String DESCRIPTOR = "com.hihonor.cloudservice.oaid.IOAIDCallBack";

        static final int TRANSACTION_onOaidCallback = 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                // Code 2 reads an int request id and then a presence flag; a non-zero flag means a
                // Bundle follows in the parcel, and zero passes a null bundle.
                case 2: {
                    // enforceInterface rejects a parcel whose token does not match this descriptor
                    // before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    int _int = data.readInt();
                    Bundle _arg1;
                    if (data.readInt() != 0) {
                        _arg1 = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    onOaidBundle(_int, _arg1);
                    reply.writeNoException();
                    return true;
                }
                // Arguments are read in the exact order the caller wrote them: int, long, int,
                // float, double, string. The third int becomes a boolean, and any non-zero value
                // counts as true.
                case TRANSACTION_onOaidCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    int _int2 = data.readInt();
                    long _long = data.readLong();
                    int _int3 = data.readInt();
                    float _float = data.readFloat();
                    double _double = data.readDouble();
                    String _string = data.readString();
                    onOaidCallback(_int2, _long, _int3 != 0, _float, _double, _string);
                    reply.writeNoException();
                    return true;
                }
            }
            // Codes not handled above fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }
    }

    void onOaidCallback(int requestID, long nPropValue, boolean bGetValue, float fPropValue, double sysversionCode, String sysversionName);

    void onOaidBundle(int requestID, Bundle bundle);
}
