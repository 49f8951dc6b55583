/*
 * Receiving side of a binder interface that maps transaction code 1 to zzj and code 2 to zzk.
 * Neither branch reads the request parcel or writes a reply.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;

public abstract class zzr
    extends com.google.android.gms.internal.auth_api.zzd
    implements zzq {
    public zzr() {
        super("com.google.android.gms.auth.api.signin.internal.IRevocationService");
    }

    @Override
    public final boolean dispatchTransaction(int transactionId, Parcel data, Parcel reply) {
        switch (transactionId) {
            case 1:
                zzj();
                return true;
            case 2:
                zzk();
                return true;
        }
        // Any other code returns false, which reports it as unhandled.
        return false;
    }
}
