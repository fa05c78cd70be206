// Stand-in for the Google Mobile Ads SDK (not served): only the class is used, as the key of a network extras bundle.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
