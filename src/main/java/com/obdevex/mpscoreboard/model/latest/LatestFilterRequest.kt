/*
 * Wraps a list of Filter values into one request object.
 */
package com.obdevex.mpscoreboard.model.latest

data class LatestFilterRequest(val filters : List<Filter>)
