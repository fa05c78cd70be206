// Stand-in for JsBridge's bridge WebView (com.github.lzyzsd.jsbridge, not served): a WebView whose page calls registered handlers through the JavaScript interface "BLBridge".
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The page sends with BLBridge.send(handlerName, data, callbackId). The handler registered under
 * handlerName (or the default handler) runs on the main thread; when it answers and callbackId is
 * not empty, window.BLBridgeCallback(callbackId, answer) is called in the page.
 */
public class BLBridgeWebView extends WebView {
    public static final String JS_INTERFACE = "BLBridge";
    public static final String JS_CALLBACK = "BLBridgeCallback";

    private final Map<String, BridgeHandler> handlers = new ConcurrentHashMap<>();
    private volatile BridgeHandler defaultHandler = new DefaultHandler();

    /** With overrideKeyEvent the view takes focus and so receives key events; without it they stay with the app. */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public BLBridgeWebView(Context context, boolean overrideKeyEvent) {
        super(context);
        setFocusable(overrideKeyEvent);
        setFocusableInTouchMode(overrideKeyEvent);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), JS_INTERFACE);
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handlerName != null && handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    private final class Bridge {
        @JavascriptInterface
        public void send(String handlerName, String data, String callbackId) {
            post(() -> {
                BridgeHandler handler = handlerName == null ? null : handlers.get(handlerName);
                if (handler == null) {
                    handler = defaultHandler;
                }
                if (handler == null) {
                    return;
                }
                handler.handler(data, answer -> {
                    if (callbackId == null || callbackId.isEmpty()) {
                        return;
                    }
                    String js = "window." + JS_CALLBACK + " && window." + JS_CALLBACK + "("
                            + JSONObject.quote(callbackId) + "," + JSONObject.quote(answer == null ? "" : answer) + ");";
                    post(() -> evaluateJavascript(js, null));
                });
            });
        }
    }
}
