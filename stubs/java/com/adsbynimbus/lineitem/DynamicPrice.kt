// Stand-in for the Nimbus ads SDK (not served): a Nimbus response carries no bid here, so there is no price to add.
package com.adsbynimbus.lineitem

import com.adsbynimbus.request.NimbusResponse
import com.google.android.gms.ads.admanager.AdManagerAdRequest

fun AdManagerAdRequest.Builder.applyDynamicPrice(nimbusResponse: NimbusResponse): AdManagerAdRequest.Builder = this
