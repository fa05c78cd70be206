/*
 * Holds one scoreboard grouping's nested lists and flattens each kind (DMAs, sections, leagues,
 * divisions, associations) into an ArrayList of ScoreboardEntity rows. Each row is tagged with a
 * string type code and a display alias. The companion builders keep no state: callers pass one
 * list plus sport and gender, and the league and division builders also take the section list so
 * each row's section name can be resolved through getSectionName. The builders take non-null
 * lists, so the nullable list fields must be null-checked by callers first. An empty input list
 * gives an empty result.
 */
package com.obdevex.mpscoreboard.model.scoreboard

data class ScoreboardGrouping(
    val aliases: Aliases?,
    val allSeasonId: String,
    val associations: List<Association>?,
    val canonicalUrl: String,
    val defaultSportSeasonId: String,
    val divisions: List<Division>?,
    val dmas: List<Dma>?,
    val formattedSportSeasonName: String,
    val gender: String,
    val leagues: List<League>?,
    val scheduleModel: String,
    val sections: List<Section>?,
    val sport: String,
    val statModel: String,
    val stateCode: String,
    val stateName: String,
    val topFavoritedTeams: List<Any?>
) {
    companion object {

        /**
         * Type codes are strings, not ints; the builders below only ever emit codes "3" through
         * "8", so NEARBY_GAMES, ADD_SCOREBOARD, NATIONAL and STATE are never produced here.
         */
        const val NEARBY_GAMES = "-1"
        const val ADD_SCOREBOARD = "0"
        const val NATIONAL = "1"
        const val STATE = "2"
        const val SECTION = "3"
        const val STATE_DIVISION = "4"
        const val SECTION_DIVISION = "5" // Division
        const val ASSOCIATION = "6"
        const val LEAGUE = "7"
        const val DMA = "8"

        /**
         * Each alias is paired with its type code in the builders; both division codes share
         * DIVISION_ALIAS, and DMA rows use "Metro".
         */
        const val SECTION_ALIAS = "Section"
        const val DIVISION_ALIAS = "Division"
        const val ASSOCIATION_ALIAS = "Association"
        const val LEAGUE_ALIAS = "League"
        const val DMA_ALIAS = "Metro"


        /**
         * Produces one row per DMA in input order, with the fifth and eighth constructor arguments
         * left as empty strings.
         */
        fun getScoreboardEntitiesFromDma(
            dmas: List<Dma>,
            sport: String,
            gender: String
        ): ArrayList<ScoreboardEntity> {
            val scoreboardEntities = ArrayList<ScoreboardEntity>()
            for (dma in dmas) {
                scoreboardEntities.add(
                    ScoreboardEntity(
                        DMA,
                        DMA_ALIAS,
                        dma.dmaId,
                        dma.name,
                        "",
                        sport,
                        gender,
                        ""
                    )
                )


            }

            return scoreboardEntities
        }

        fun getScoreboardEntitiesFromSection(
            sections: List<Section>,
            sport: String,
            gender: String
        ): ArrayList<ScoreboardEntity> {
            val scoreboardEntities = ArrayList<ScoreboardEntity>()
            for (section in sections) {
                scoreboardEntities.add(
                    ScoreboardEntity(
                        SECTION,
                        SECTION_ALIAS,
                        section.sectionId,
                        section.name,
                        "",
                        sport,
                        gender,
                        ""
                    )
                )


            }

            return scoreboardEntities
        }

        /**
         * Each league's section name is found by a linear scan of sections, so the cost grows as
         * leagues times sections; a null or unmatched section list yields "".
         */
        fun getScoreboardEntitiesFromLeague(
            leagues: List<League>,
            sections: List<Section>?,
            sport: String,
            gender: String
        ): ArrayList<ScoreboardEntity> {
            val scoreboardEntities = ArrayList<ScoreboardEntity>()
            for (league in leagues) {
                scoreboardEntities.add(
                    ScoreboardEntity(
                        LEAGUE,
                        LEAGUE_ALIAS,
                        league.leagueId,
                        league.name,
                        getSectionName(sections,league.sectionId),
                        sport,
                        gender,
                        ""
                    )
                )
            }

            return scoreboardEntities
        }

        /**
         * The type code depends on an exact, case-sensitive match: a division whose type is
         * "StateDivision" gets "4", and any other value, including "stateDivision", gets "5".
         */
        fun getScoreboardEntitiesFromDivision(
            divisions: List<Division>,
            sections: List<Section>?,
            sport: String,
            gender: String
        ): ArrayList<ScoreboardEntity> {
            val scoreboardEntities = ArrayList<ScoreboardEntity>()
            for (division in divisions) {
                scoreboardEntities.add(
                    ScoreboardEntity(
                        if (division.type=="StateDivision") STATE_DIVISION else SECTION_DIVISION,
                        DIVISION_ALIAS,
                        division.divisionId,
                        division.name,
                        getSectionName(sections,division.sectionId),
                        sport,
                        gender,
                        ""
                    )
                )
            }

            return scoreboardEntities
        }

        /**
         * The only builder that fills the eighth constructor argument, using association.code; the
         * section name stays empty.
         */
        fun getScoreboardEntitiesFromAssociation(
            associations: List<Association>,
            sport: String,
            gender: String
        ): ArrayList<ScoreboardEntity> {
            val scoreboardEntities = ArrayList<ScoreboardEntity>()
            for (association in associations) {
                scoreboardEntities.add(
                    ScoreboardEntity(
                        ASSOCIATION,
                        ASSOCIATION_ALIAS,
                        association.associationId,
                        association.name,
                        "",
                        sport,
                        gender,
                        association.code
                    )
                )
            }

            return scoreboardEntities
        }

        /**
         * Returns the name of the first section whose id equals sectionId, scanning in list order,
         * so duplicate ids resolve to the earliest entry.
         */
        private fun getSectionName(sections: List<Section>?, sectionId:String?):String{
            sections?.let {
                for (section in it) {
                    if (section.sectionId == sectionId) {
                        return section.name
                    }
                }
            }
            // Reached when sections is null, empty, or holds no matching id; callers get "" rather
            // than null.
            return ""
        }

    }
}
