/*
 * Receiving side of the sign-in callback interface. It unpacks the parcelables of each incoming
 * transaction and routes them to the matching abstract callback, then marks the reply as
 * exception-free.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public abstract class zzt
    extends com.google.android.gms.internal.auth_api.zzd
    implements zzs {
    public zzt() {
        super("com.google.android.gms.auth.api.signin.internal.ISignInCallbacks");
    }

    @Override
    public final boolean dispatchTransaction(int transactionId, Parcel data, Parcel reply) {
        switch (transactionId) {
            case 101:
                // Code 101 reads an account and then a status in that order, because parcel fields
                // must be read in the order they were written.
                zzc(com.google.android.gms.internal.auth_api.zze.zzc(data, GoogleSignInAccount.CREATOR), com.google.android.gms.internal.auth_api.zze.zzc(data, Status.CREATOR));
                break;
            case 102:
                zze(com.google.android.gms.internal.auth_api.zze.zzc(data, Status.CREATOR));
                break;
            case 103:
                zzf(com.google.android.gms.internal.auth_api.zze.zzc(data, Status.CREATOR));
                break;
            default:
                // Unknown codes return false without writing a reply, so the transaction is
                // reported as unhandled.
                return false;
        }
        reply.writeNoException();
        return true;
    }
}
