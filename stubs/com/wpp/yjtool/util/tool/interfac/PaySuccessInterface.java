// Stand-in for the SDK's pay callback (the SDK is not rebuilt here).
package com.wpp.yjtool.util.tool.interfac;

public interface PaySuccessInterface {
    void doPaySuccess(int goodsId);

    void doPayFalse(int goodsId);

    void doPayCancel(int goodsId);
}
