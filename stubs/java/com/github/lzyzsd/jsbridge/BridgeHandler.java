// Stand-in for JsBridge (com.github.lzyzsd.jsbridge, not served): handles one message sent from the page's JavaScript.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
