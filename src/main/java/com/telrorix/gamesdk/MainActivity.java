/*
 * On each creation, after the Unity base setup, stores itself in mcActivity, then asks PPBpaySDK
 * to build the item list and start the missed-order check, in that order.
 */
package com.telrorix.gamesdk;

import android.os.Bundle;

import com.unity3d.player.UnityPlayerActivity;

/**
 * Launcher. Keeps itself for PPBpaySDK's toasts, fills the shop catalogue and starts the
 * missed-order check on the main thread's Looper.
 */
public class MainActivity extends UnityPlayerActivity {
    public static MainActivity mcActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mcActivity = this;
        PPBpaySDK.GetSkuDetail();
        PPBpaySDK.orderQuery();
    }
}
