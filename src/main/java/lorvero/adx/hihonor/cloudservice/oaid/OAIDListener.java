package lorvero.adx.hihonor.cloudservice.oaid;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The callback that the OAID service answers through: a result code and a bundle with the ids.
 */
public interface OAIDListener extends IInterface {
    void onResult(int code, Bundle data) throws RemoteException;

    abstract class Stub extends Binder implements OAIDListener {
        public static final String DESCRIPTOR = "com.hihonor.cloudservice.oaid.IOAIDCallBack";
        public static final int TRANSACTION_ON_RESULT = 2;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_ON_RESULT) {
                data.enforceInterface(DESCRIPTOR);
                int result = data.readInt();
                Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                onResult(result, bundle);
                if (reply != null) reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }
    }
}
