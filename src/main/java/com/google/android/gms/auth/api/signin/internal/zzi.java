/*
 * Queues a sign-in call whose result is a GoogleSignInResult. When run, it passes the stored
 * options and a zzj callback wrapping this call to the bound service's zzc method. On failure it
 * yields a result with no account.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

final class zzi
    extends zzo<GoogleSignInResult> {
    public final Context val$context;
    public final GoogleSignInOptions zzbj;

    public zzi(GoogleApiClient client, Context context, GoogleSignInOptions signInOptions) {
        super(client);
        this.val$context = context;
        this.zzbj = signInOptions;
    }

    @Override
    public final Result createFailedResult(Status status) {
        // The account is null, so a failed result carries only the status.
        return new GoogleSignInResult(null, status);
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient)
        throws RemoteException {
        ((zzg) anyClient).getService().zzc(new zzj(this), this.zzbj);
    }
}
