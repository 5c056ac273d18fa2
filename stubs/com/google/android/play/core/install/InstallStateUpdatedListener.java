/*
 * Stand-in for Play's install-state listener: what the manager's listener registry calls with each
 * install state.
 */
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener {
    void onInstallStateUpdate(InstallState installState);
}
