package com.google.android.gms.internal.ads_identifier;

import android.os.Parcel;
import android.os.RemoteException;

public final class zzg
    extends zza
    implements zze {
    /**
     * Built with a null binder, so any transaction through it would fail until a real binder is
     * supplied.
     */
    protected zzg() {
        super(null);
    }

    @Override
    public final String getId()
        throws RemoteException {
        // Transaction 1; the reply holds a single string, which may be null.
        Parcel transactAndReadException = transactAndReadException(obtainAndWriteInterfaceToken(), 1);
        String readString = transactAndReadException.readString();
        transactAndReadException.recycle();
        return readString;
    }

    @Override
    public final boolean zzc()
        throws RemoteException {
        Parcel transactAndReadException = transactAndReadException(obtainAndWriteInterfaceToken(), 6);
        // Transaction 6 takes no arguments and returns a boolean.
        boolean result = zzc.zza(transactAndReadException);
        transactAndReadException.recycle();
        return result;
    }

    @Override
    public final boolean zzb(boolean z)
        throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        // Writes true whatever value z holds; the argument is not sent.
        zzc.zza(obtainAndWriteInterfaceToken, true);
        Parcel transactAndReadException = transactAndReadException(obtainAndWriteInterfaceToken, 2);
        boolean result = zzc.zza(transactAndReadException);
        transactAndReadException.recycle();
        return result;
    }
}
