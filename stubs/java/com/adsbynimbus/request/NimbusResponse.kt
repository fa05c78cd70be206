// Stand-in for the Nimbus ads SDK (not served): a bid response (never produced: no bids).
package com.adsbynimbus.request

class NimbusResponse
