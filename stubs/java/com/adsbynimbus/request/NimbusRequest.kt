// Stand-in for the Nimbus ads SDK (not served): a banner request and its viewability partner.
package com.adsbynimbus.request

import com.adsbynimbus.openrtb.request.Format

class NimbusRequest(val position: String, val format: Format, val adPosition: Byte) {
    var viewabilityPartner: String? = null
        private set
    var viewabilityPartnerVersion: String? = null
        private set

    fun configureViewability(partnerName: String, partnerVersion: String): NimbusRequest {
        viewabilityPartner = partnerName
        viewabilityPartnerVersion = partnerVersion
        return this
    }

    companion object {
        @JvmStatic
        fun forBannerAd(position: String, format: Format, adPosition: Byte): NimbusRequest =
            NimbusRequest(position, format, adPosition)
    }
}
