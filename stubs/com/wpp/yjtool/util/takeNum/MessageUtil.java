// Stand-in for the SDK's MessageUtil (the SDK is not rebuilt here): the billing type and the test
// flag, read from the manifest's meta-data.
package com.wpp.yjtool.util.takeNum;

import com.wpp.yjtool.util.tool.SDKApplication;

public class MessageUtil {
    private static final MessageUtil instance = new MessageUtil();

    public static MessageUtil getInstance() {
        return instance;
    }

    public String getUm_Number() {
        return String.valueOf(SDKApplication.metaData().get("YJ_PAY_TYPE"));
    }

    public String getFree() {
        return String.valueOf(SDKApplication.metaData().get("YJ_FREE"));
    }
}
