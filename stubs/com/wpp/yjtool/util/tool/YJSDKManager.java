// Stand-in for the SDK's YJSDKManager (ad, billing and exit services are not rebuilt here).
// With no ad network each ad shows at once and closes (a banner stays up); with no billing
// service every payment answers unpaid and no missed order is found; the exit prompt answers exit.
package com.wpp.yjtool.util.tool;

import com.wpp.yjtool.util.ad.interfac.AdAllCallBackListener;
import com.wpp.yjtool.util.tool.interfac.ExitGameInterface;
import com.wpp.yjtool.util.tool.interfac.PaySuccessInterface;

public class YJSDKManager {
    protected static YJSDKManager instance = new YJSDKManager();

    public static YJSDKManager getInstance() {
        return instance;
    }

    public int getGGType() {
        return SDKApplication.metaData().getInt("YJ_GG_TYPE");
    }

    public void showInertAd(AdAllCallBackListener listener) {
        listener.onAdReady();
        listener.onAdShow();
        listener.onAdClose();
    }

    public void showBannerAd(AdAllCallBackListener listener) {
        listener.onAdReady();
        listener.onAdShow();
    }

    public void showVideoAd(AdAllCallBackListener listener) {
        listener.onAdReady();
        listener.onAdShow();
        listener.onVideoPlayComplete();
        listener.onAdClose();
    }

    public void pay(int goodsId, float price, String goodName, PaySuccessInterface callback) {
        callback.doPayFalse(goodsId);
    }

    public void orderQuery(PaySuccessInterface callback) {
    }

    public void exitGame(ExitGameInterface callback) {
        callback.exit();
    }
}
