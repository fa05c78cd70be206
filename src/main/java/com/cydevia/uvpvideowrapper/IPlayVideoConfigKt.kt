/*
 * Declares one top-level constant, exposed to Java through IPlayVideoConfigKt.
 */
@file:JvmName("IPlayVideoConfigKt")

package com.cydevia.uvpvideowrapper

const val liveVideoDurationConstant = 86400
