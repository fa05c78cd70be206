package com.obdevex.mpscoreboard.database.school

import androidx.room.Dao
import androidx.room.Query
import com.obdevex.mpscoreboard.database.BaseDao
import com.obdevex.mpscoreboard.model.search.schoolsearch.School

@Dao
interface SchoolDao : BaseDao<School> {
    @Query("SELECT * FROM schools WHERE city =:city")
    fun getSchoolsByCity(city: String): List<School>

    /**
     * When several rows share a schoolId, only the first one SQLite returns is used.
     */
    @Query("SELECT * FROM schools WHERE schoolId =:schoolId LIMIT 1")
    fun getSchool(schoolId: String): School

    /**
     * Same lookup as getSchool, returned as a list of zero or one rows.
     */
    @Query("SELECT * FROM schools WHERE schoolId =:schoolId LIMIT 1")
    fun getSchools(schoolId: String): List<School>

    @Query("SELECT allSeasonId FROM schools WHERE schoolId = :schoolId LIMIT 1")
    fun getAllSeasonId(schoolId: String): School?

    @Query("DELETE FROM schools")
    fun dropTable()

    @Query("SELECT COUNT(*) FROM schools")
    fun getRowCount(): Int
}
