// Stand-in for the SDK's redeem-code client: the redeem-code server can't be had here, so every
// code is refused.
package com.wpp.yjtool.util.dhm;

public class AdcsdkManager {
    private static final AdcsdkManager instance = new AdcsdkManager();

    public static AdcsdkManager getInstane() {
        return instance;
    }

    public void awardByADC(String key, AdcCallBack callBack) {
        callBack.onResult(1, "redeem server unavailable: " + key);
    }
}
