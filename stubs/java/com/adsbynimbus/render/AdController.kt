// Stand-in for the Nimbus ads SDK (not served): the controller of a rendered ad (never produced: no bids).
package com.adsbynimbus.render

abstract class AdController
