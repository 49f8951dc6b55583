/*
 * Queues a call whose result is a plain Status. When run, it invokes the bound service's zzd with
 * a zzl callback wrapping this call and the client's zzg() value.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

final class zzk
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
        client.getService().zzd(new zzl(this), client.zzg());
    }

    protected zzk() {
        super(null);
    }
}
