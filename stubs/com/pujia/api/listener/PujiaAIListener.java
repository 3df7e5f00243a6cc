// Stand-in for the Pujia ad SDK's interstitial listener, which can't be had here.
package com.pujia.api.listener;

public interface PujiaAIListener {
    void onSuccess();

    void onFailure();

    void onClosed();
}
