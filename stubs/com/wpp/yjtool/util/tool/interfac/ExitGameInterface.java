// Stand-in for the SDK's exit prompt callback (the SDK is not rebuilt here).
package com.wpp.yjtool.util.tool.interfac;

public interface ExitGameInterface {
    void exit();

    void cancel();
}
