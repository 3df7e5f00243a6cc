// Stand-in for the Pujia ad SDK's splash ad listener, which can't be had here.
package com.pujia.api.listener;

public interface PujiaASplashAdListener {
    void onSplashPresent();

    void onSplashLoadFailed();

    void onSplashDismiss();
}
