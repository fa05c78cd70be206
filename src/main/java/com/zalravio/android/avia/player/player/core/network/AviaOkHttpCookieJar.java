/*
 * Stores cookies in memory in one shared jar, keyed by domain and then by name, so a newer cookie
 * with the same domain and name replaces the older one. Loading returns stored cookies whose
 * domain is a substring of the request host and that match the URL. Expired cookies are returned
 * to no one and are removed when met.
 */
package com.zalravio.android.avia.player.player.core.network;

import com.zalravio.android.avia.common.logging.AviaLog;
import com.zalravio.android.avia.common.util.AviaTime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public final class AviaOkHttpCookieJar implements CookieJar {

  /**
   * Created on the first getInstance call and shared after that.
   */
  private static AviaOkHttpCookieJar thisInstance;
  /**
   * Domain to cookie name to cookie; both reads and writes lock this map.
   */
  private final Map<String, Map<String, Cookie>> cookieMap = new HashMap<>();
  /**
   * Returned when nothing has been stored yet; callers share this one list instance.
   */
  private final List<Cookie> emptyList = new ArrayList<>();

  public static AviaOkHttpCookieJar getInstance() {
    if (thisInstance == null) {
      thisInstance = new AviaOkHttpCookieJar();
    }

    return thisInstance;
  }

  @Override public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
    if (!cookies.isEmpty()) {
      synchronized(cookieMap) {
        for (Cookie cookie : cookies) {
          Map<String, Cookie> domainCookieMap = cookieMap.get(cookie.domain());
          if (domainCookieMap == null) {
            domainCookieMap = new HashMap<>();
            cookieMap.put(cookie.domain(), domainCookieMap);
          }
          domainCookieMap.put(cookie.name(), cookie);

          AviaLog.d("Saving Cookie: " + cookie.name());
        }
      }
    }
  }

  @Override public List<Cookie> loadForRequest(HttpUrl url) {
    synchronized(cookieMap) {
      if (!cookieMap.isEmpty()) {
        List<Cookie> cookies = new ArrayList<>();
        String host = url.host();
        long currentTimeMilli = AviaTime.now();

        for (String domain : cookieMap.keySet()) {
          // Plain substring test on the host, so a stored domain matches any host that contains it
          // anywhere.
          if (host.contains(domain) && cookieMap.get(domain) != null) {
            Map<String, Cookie> domainCookieMap = cookieMap.get(domain);
            if (domainCookieMap != null) {
              Set<String> keys = domainCookieMap.keySet();
              Iterator<String> iterator = keys.iterator();
              while (iterator.hasNext()) {
                Cookie cookie = domainCookieMap.get(iterator.next());
                if (cookie != null && cookie.matches(url)) {
                  // A negative expiry is treated as no expiry; any other value is compared in
                  // milliseconds with the current time.
                  if (cookie.expiresAt() < 0L) {
                    cookies.add(cookie);
                  } else {
                    if (cookie.expiresAt() >= currentTimeMilli) {
                      cookies.add(cookie);
                    } else {
                      // Expired cookies are removed
                      iterator.remove();
                    }
                  }
                }
              }
            }
          }
        }

        for (Cookie cookie : cookies) {
          AviaLog.d("Reading Cookie: " + cookie.name());
        }

        return cookies;
      }
    }

    return emptyList;
  }
}
