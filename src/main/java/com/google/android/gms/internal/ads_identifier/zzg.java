/*
 * Client proxy for the advertising id service that turns each method into one binder transaction.
 * getId sends code 1 and reads a string. zzc sends code 6 and zzb sends code 2, and both decode a
 * boolean from the reply with zzc.zza. Each reply is recycled once it has been read.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class zzg
    extends zza
    implements zze {
    /**
     * Wraps the advertising id service's binder; every call below is a transaction on it.
     */
    protected zzg(IBinder iBinder) {
        super(iBinder);
    }

    @Override
    public final String getId()
        throws RemoteException {
        // The request holds only the interface token, and the id is the first item in the reply.
        Parcel transactAndReadException = transactAndReadException(obtainAndWriteInterfaceToken(), 1);
        String readString = transactAndReadException.readString();
        transactAndReadException.recycle();
        return readString;
    }

    @Override
    public final boolean zzc()
        throws RemoteException {
        Parcel transactAndReadException = transactAndReadException(obtainAndWriteInterfaceToken(), 6);
        // The boolean is decoded before recycling, since a recycled parcel goes back to the pool
        // and must not be read.
        boolean result = zzc.zza(transactAndReadException);
        transactAndReadException.recycle();
        return result;
    }

    @Override
    public final boolean zzb(boolean z)
        throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        zzc.zza(obtainAndWriteInterfaceToken, true);
        Parcel transactAndReadException = transactAndReadException(obtainAndWriteInterfaceToken, 2);
        boolean result = zzc.zza(transactAndReadException);
        transactAndReadException.recycle();
        return result;
    }
}
