// Stand-in for the Nimbus ads SDK (not served): an extended user id source with its ids.
package com.adsbynimbus.openrtb.request

data class EID(val source: String, val uids: Set<UID>)
