// Stand-in for the SDK's redeem-code callback (the SDK is not rebuilt here).
package com.wpp.yjtool.util.dhm;

public interface AdcCallBack {
    void onResult(int code, String msg);
}
