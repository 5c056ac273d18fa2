/*
 * Stand-in for Play's install state: the status of the store's install of an update; 11 means
 * downloaded.
 */
package com.google.android.play.core.install;

public final class InstallState {
    public final int installStatus;

    public InstallState(int status) {
        this.installStatus = status;
    }
}
