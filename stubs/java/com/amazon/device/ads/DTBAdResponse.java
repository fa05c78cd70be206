// Stand-in for the Amazon Publisher Services (APS) SDK (not served): a bid response (never produced: no fill).
package com.amazon.device.ads;

public class DTBAdResponse {
}
