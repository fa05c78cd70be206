// Stand-in for JsBridge (com.github.lzyzsd.jsbridge, not served): answers a message back to the page's JavaScript.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
