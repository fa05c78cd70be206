package com.obdevex.mpscoreboard.repository

import com.google.gson.reflect.TypeToken
import com.obdevex.mpscoreboard.model.search.schoolsearch.School

// Gson type token for deserializing a list of schools.
class SchoolListTypeToken internal constructor() : TypeToken<ArrayList<School>>()
