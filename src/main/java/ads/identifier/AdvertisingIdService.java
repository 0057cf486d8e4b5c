/*
 * Binder interface for the advertising-ID service: reading the ad-tracking limit, setting opt-out,
 * and fetching the ID.
 */
package ads.identifier;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdService extends IInterface {
  boolean isLimitAdTrackingEnabled() throws RemoteException;
  boolean setOptOutEnabled(boolean enabled) throws RemoteException;
  String getId() throws RemoteException;
}
