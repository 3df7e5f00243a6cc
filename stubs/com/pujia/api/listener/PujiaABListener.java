// Stand-in for the Pujia ad SDK's banner listener, which can't be had here.
package com.pujia.api.listener;

public interface PujiaABListener {
    void onSuccess();

    void onFailure();
}
