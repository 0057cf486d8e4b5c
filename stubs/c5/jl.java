// Stand-in for the mobile-ads SDK's native ad loader builder (not served): takes the native ad
// listener, the ad listener and the options; b() builds the loader (c5.gl).
package c5;

import android.os.RemoteException;

public final class jl {
    public iy nativeListener;
    public vj listener;
    public cq options;

    public void I2(iy nativeListener) throws RemoteException {
        this.nativeListener = nativeListener;
    }

    public void O1(vj listener) throws RemoteException {
        this.listener = listener;
    }

    public void A3(cq options) throws RemoteException {
        this.options = options;
    }

    public gl b() throws RemoteException {
        return new gl(listener);
    }
}
