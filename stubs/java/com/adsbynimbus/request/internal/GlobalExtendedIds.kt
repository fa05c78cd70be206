// Stand-in for the Nimbus ads SDK (not served): the extended user ids added to every request.
package com.adsbynimbus.request.internal

import com.adsbynimbus.openrtb.request.EID

val globalExtendedIds: MutableSet<EID> = mutableSetOf()
