/*
 * Declares an empty request type with no fields or behaviour.
 */
package com.obdevex.mpscoreboard.model.roster

class CopyRosterRequest
