/*
 * Queues a call whose result is a plain Status. When run, it invokes the bound service's zze with
 * a zzn callback wrapping this call and the client's zzg() value.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

final class zzm
    extends zzo<Status> {
    @Override
    public final Result createFailedResult(Status status) {
        // A failed call reports the failure status itself as its result.
        return status;
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient)
        throws RemoteException {
        zzg client = (zzg) anyClient;
        client.getService().zze(new zzn(this), client.zzg());
    }

    protected zzm() {
        super(null);
    }
}
