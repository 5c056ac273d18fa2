/*
 * Stand-in for Play's install state: the status (a) of the store's install of an update; 11 means
 * downloaded.
 */
package com.google.android.play.core.install;

public final class zza {
    public final int a;

    public zza(int status) {
        this.a = status;
    }
}
