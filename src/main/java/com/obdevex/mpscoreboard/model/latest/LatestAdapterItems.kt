/*
 * Pairs an item-type code with an untyped, nullable list of entries.
 */
package com.obdevex.mpscoreboard.model.latest

class LatestAdapterItems(var itemType : Int, var listType: List<Any>?)
