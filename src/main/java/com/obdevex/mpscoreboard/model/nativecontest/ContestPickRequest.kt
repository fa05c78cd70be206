/*
 * Bundles user, contest and team identifiers as read-only constructor properties.
 */
package com.obdevex.mpscoreboard.model.nativecontest

class ContestPickRequest(val userId: String, val contestId: String, val teamId: String)
