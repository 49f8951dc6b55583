/*
 * Base binder proxy for the advertising id service. It builds request parcels headed by the
 * interface token and runs transactions. Subclasses write the arguments and read the results.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zza
    implements IInterface {
    private final IBinder zza;
    private final String zzb;

    public zza(IBinder iBinder) {
        this.zza = iBinder;
        this.zzb = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
    }

    @Override
    public IBinder asBinder() {
        return this.zza;
    }

    public final Parcel obtainAndWriteInterfaceToken() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.zzb);
        return obtain;
    }

    /**
     * Sends the request synchronously (flag 0) and rethrows any exception the remote side wrote.
     * The request parcel is recycled in the finally block. The returned reply belongs to the
     * caller, who must recycle it.
     */
    public final Parcel transactAndReadException(Parcel parcel, int i)
        throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.zza.transact(i, parcel, obtain, 0);
            obtain.readException();
            return obtain;
        } catch (RuntimeException e) {
            // On a runtime error the reply is recycled here, because the caller never receives it.
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }
}
