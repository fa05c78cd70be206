/*
 * Names the query keys used by FreewheelParams.build, plus further keys and a DAI prefix, exposed
 * to Java via FreewheelParamsKt.
 */
@file:JvmName("FreewheelParamsKt")

package com.cydevia.uvpvideowrapper

const val GLOBAL_PARAM_CSID = "csid"
const val GLOBAL_PARAM_VDUR = "vdur"
const val KEYVALUE_COPPA = "_fw_coppa"
const val KEYVALUE_NIELSEN_APP_ID = "_fw_nielsen_app_id"
const val CUST_PARAM_LIVE_ASSET_ID = "live_asset_id"
const val CUST_PARAM_PARTNER = "partner"
const val KEYVALUE_RDP = "rdp"
const val DAI_PARAM_PREFIX = "imafw_"
