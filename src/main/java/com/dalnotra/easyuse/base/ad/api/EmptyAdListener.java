/*
 * AdListener whose callbacks all do nothing, so callers can subclass it and override only the
 * events they need.
 */
package com.dalnotra.easyuse.base.ad.api;

public class EmptyAdListener implements AdListener {
    @Override
    public void onADClicked() {
    }

    @Override
    public void onADDismissed() {
    }

    @Override
    public void onADExposure() {
    }

    @Override
    public void onADTick(long millisUntilFinished) {
    }

    @Override
    public void onError(String msg) {
    }
}
