/*
 * Stand-in for the app's backend (see Backend.kt): the routes of the Latest tab, latest detail (stats, rankings, playoffs), search, settings, special offers and contributions (issue 13),
 * answered from BackendState and the request.
 */
package com.obdevex.mpscoreboard.backend

import okhttp3.mockwebserver.MockResponse

class BackendLatest(private val b: Backend) : Backend.Area {

    private val s get() = b.state

    override fun route(c: Backend.Call): MockResponse? = when {
        c.method == "GET" && c.path == "/gatewayapp/roster-athlete-search/v1" ->
            b.ok(searchAthletes(c.q("term").orEmpty(), c.q("gender").orEmpty(), c.q("sport").orEmpty(), c.q("state").orEmpty()))

        else -> null
    }

    /**
     * model.search.athletesearch.AthleteSearchModel, one per athlete (career) whose name holds the term,
     * on a team of the sport and gender (when given; the app sends the sport with a leading space) and
     * at a school of the state (when given); sportYears lists the athlete's sports with their seasons.
     */
    private fun searchAthletes(term: String, gender: String, sport: String, state: String): List<Json> {
        val words = term.trim().lowercase().split(Regex("\\s+")).filter { it.isNotEmpty() }
        return s.seed.athletes.filter { a ->
            val sp = s.sport(a.allSeasonId)
            val name = "${a.firstName} ${a.lastName}".lowercase()
            words.isNotEmpty() && words.all { it in name } &&
                (gender.isBlank() || sp?.gender.equals(gender.trim(), true)) &&
                (sport.isBlank() || sp?.sport.equals(sport.trim(), true)) &&
                (state.isBlank() || s.school(a.schoolId)?.state.equals(state.trim(), true))
        }.map { it.careerId }.distinct().map { careerId ->
            val rows = s.seed.athletes.filter { it.careerId == careerId }
            val a = rows.first()
            val sc = s.school(a.schoolId)
            linkedMapOf(
                "canonicalUrl" to "${BackendState.SITE}/athlete/${slug(a.firstName + " " + a.lastName)}/${a.careerId}/",
                "careerId" to a.careerId, "firstName" to a.firstName, "lastName" to a.lastName,
                "schoolCity" to sc?.city.orEmpty(), "schoolColor1" to sc?.color1.orEmpty(), "schoolColor2" to sc?.color2.orEmpty(),
                "schoolColor3" to sc?.color3.orEmpty(), "schoolColor4" to sc?.color4.orEmpty(),
                "schoolFormattedName" to (sc?.let { "${it.name} (${it.city}, ${it.state})" } ?: ""), "schoolId" to a.schoolId,
                "schoolMascotUrl" to "", "schoolName" to sc?.name.orEmpty(), "schoolState" to sc?.state.orEmpty(),
                "sportYears" to rows.mapNotNull { s.sport(it.allSeasonId) }.map { sp ->
                    linkedMapOf("sport" to sp.sport, "years" to sp.seasons.map { it.year })
                },
                "gradeClass" to a.grade, "photoUrl" to a.photoUrl
            )
        }
    }

    private fun slug(text: String) = text.lowercase().replace(Regex("[^a-z0-9]+"), "-").trim('-')
}
