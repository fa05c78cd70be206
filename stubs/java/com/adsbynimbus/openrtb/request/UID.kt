// Stand-in for the Nimbus ads SDK (not served): one extended user id.
package com.adsbynimbus.openrtb.request

data class UID(val id: String, val ext: Map<String, String> = emptyMap())
