// Stand-in for the SDK's ad callback (the SDK is not rebuilt here).
package com.wpp.yjtool.util.ad.interfac;

public interface AdAllCallBackListener {
    void onAdReady();

    void onAdShow();

    void onAdFailed(String s);

    void onAdClose();

    void onAdClick();

    void onVideoPlayComplete();
}
