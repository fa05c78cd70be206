// Stand-in for JsBridge (com.github.lzyzsd.jsbridge, not served): the handler for messages that name no registered handler; it answers an empty string.
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack("");
        }
    }
}
