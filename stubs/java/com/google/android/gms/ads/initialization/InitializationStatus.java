// Stand-in for the Google Mobile Ads SDK (not served): the (empty) status handed to OnInitializationCompleteListener.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
