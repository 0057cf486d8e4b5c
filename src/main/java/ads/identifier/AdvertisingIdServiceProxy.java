package ads.identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client proxy. Each call writes the interface token, sends a transaction code and reads the
 * reply.
 */
public final class AdvertisingIdServiceProxy implements AdvertisingIdService {
  public final IBinder remote;

  public AdvertisingIdServiceProxy(IBinder delegate) {
    this.remote = delegate;
  }

  @Override
  public final IBinder asBinder() {
    return this.remote;
  }

  public final Parcel createRequestParcel() {
    Parcel obtain = Parcel.obtain();
    // The remote side checks this token, and a transaction without it is rejected.
    obtain.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    return obtain;
  }

  @Override
  public final boolean isLimitAdTrackingEnabled() throws RemoteException {
    Parcel transactForReply = transactForReply(6, createRequestParcel());
    boolean result = transactForReply.readInt() != 0;
    transactForReply.recycle();
    return result;
  }

  @Override
  public final boolean setOptOutEnabled(boolean enabled) throws RemoteException {
    Parcel createRequestParcel = createRequestParcel();
    // The request carries the argument as 1 (true) or 0 (false)
    createRequestParcel.writeInt(enabled ? 1 : 0);
    Parcel transactForReply = transactForReply(2, createRequestParcel);
    boolean result = transactForReply.readInt() != 0;
    transactForReply.recycle();
    return result;
  }

  @Override
  public final String getId() throws RemoteException {
    Parcel createRequestParcel = createRequestParcel();
    Parcel transactForReply = transactForReply(1, createRequestParcel);
    String readString = transactForReply.readString();
    transactForReply.recycle();
    return readString;
  }

  /**
   * The request parcel is always recycled. The reply goes back to the caller, who must recycle it.
   * On a RuntimeException it is recycled here first.
   */
  public final Parcel transactForReply(int opcode, Parcel requestData) throws RemoteException {
    Parcel obtain = Parcel.obtain();
    try {
      this.remote.transact(opcode, requestData, obtain, 0);
      // Rethrows any exception the remote side wrote before a result is read.
      obtain.readException();
      return obtain;
    } catch (RuntimeException e) {
      obtain.recycle();
      throw e;
    } finally {
      requestData.recycle();
    }
  }
}
