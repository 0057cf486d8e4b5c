/*
 * A client-side Binder proxy that turns each AdvertisingIdService call into one transaction on the
 * wrapped IBinder. Each call builds a request Parcel headed by the interface token and passes it
 * to transactForReply with a fixed transaction code. It then reads one value from the reply and
 * recycles the reply. transactForReply handles both parcels: the request is always recycled, and
 * the reply is returned to the caller, who must recycle it.
 */
package ads.identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdServiceProxy implements AdvertisingIdService {
  public final IBinder remote;

  public AdvertisingIdServiceProxy(IBinder remote) {
    this.remote = remote;
  }

  @Override
  public final IBinder asBinder() {
    return this.remote;
  }

  public final Parcel createRequestParcel() {
    Parcel request = Parcel.obtain();
    request.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    return request;
  }

  @Override
  public final boolean isLimitAdTrackingEnabled() throws RemoteException {
    Parcel reply = transactForReply(6, createRequestParcel());
    // Any nonzero int in the reply counts as true.
    boolean result = reply.readInt() != 0;
    reply.recycle();
    return result;
  }

  @Override
  public final boolean setOptOutEnabled(boolean enabled) throws RemoteException {
    Parcel request = createRequestParcel();
    // The request carries the argument as 1 (true) or 0 (false)
    request.writeInt(enabled ? 1 : 0);
    Parcel reply = transactForReply(2, request);
    boolean result = reply.readInt() != 0;
    reply.recycle();
    return result;
  }

  @Override
  public final String getId() throws RemoteException {
    Parcel request = createRequestParcel();
    Parcel reply = transactForReply(1, request);
    String id = reply.readString();
    reply.recycle();
    return id;
  }

  public final Parcel transactForReply(int opcode, Parcel requestData) throws RemoteException {
    Parcel reply = Parcel.obtain();
    try {
      this.remote.transact(opcode, requestData, reply, 0);
      // readException rethrows an exception that the service wrote into the reply, before any
      // result is read from it.
      reply.readException();
      return reply;
    } catch (RuntimeException e) {
      reply.recycle();
      throw e;
    } finally {
      requestData.recycle();
    }
  }
}
