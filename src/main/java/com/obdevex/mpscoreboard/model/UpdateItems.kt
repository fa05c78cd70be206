/*
 * One update operation on a path with a value; op defaults to "replace".
 */
package com.obdevex.mpscoreboard.model

class UpdateItems(val op: String = "replace",
                  val path: String,
                  val value: Any?)
