/*
 * Sending side of the sign-in service interface. Each method writes the interface token, the
 * callback binder and the options into a fresh parcel. It then sends a transaction and checks the
 * reply only for a remote exception. Because every call returns void, any outcome must come back
 * through the zzs callback that was passed in.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class zzv
    extends com.google.android.gms.internal.auth_api.zzc
    implements zzu {
    public zzv(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.auth.api.signin.internal.ISignInService");
    }

    @Override
    public final void zze(zzs signInCallbacks, GoogleSignInOptions googleSignInOptions)
        throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        com.google.android.gms.internal.auth_api.zze.zzc(parcel, signInCallbacks);
        com.google.android.gms.internal.auth_api.zze.zzc(parcel, googleSignInOptions);
        // zze is sent as code 103. The transaction code, not the method name, selects the remote
        // operation.
        transactAndReadExceptionReturnVoid(parcel, 103);
    }

    @Override
    public final void zzc(zzs signInCallbacks, GoogleSignInOptions googleSignInOptions)
        throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        com.google.android.gms.internal.auth_api.zze.zzc(parcel, signInCallbacks);
        com.google.android.gms.internal.auth_api.zze.zzc(parcel, googleSignInOptions);
        // zzc maps to code 101 and zzd below maps to 102. These codes must stay in step with the
        // receiving service.
        transactAndReadExceptionReturnVoid(parcel, 101);
    }

    @Override
    public final void zzd(zzs signInCallbacks, GoogleSignInOptions googleSignInOptions)
        throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        com.google.android.gms.internal.auth_api.zze.zzc(parcel, signInCallbacks);
        com.google.android.gms.internal.auth_api.zze.zzc(parcel, googleSignInOptions);
        // The argument order, callback then options, must match the order in which the service
        // reads them.
        transactAndReadExceptionReturnVoid(parcel, 102);
    }
}
