package com.obdevex.mpscoreboard.database.school

import androidx.room.Dao
import androidx.room.Query
import com.obdevex.mpscoreboard.database.BaseDao
import com.obdevex.mpscoreboard.model.search.schoolsearch.School

@Dao
interface SchoolDao : BaseDao<School> {
    @Query("SELECT * FROM TB_SCHOOL WHERE city =:city")
    fun getSchoolsByCity(city: String): List<School>

    /**
     * The school id is the primary key, so at most one row matches; null when none does.
     */
    @Query("SELECT * FROM TB_SCHOOL WHERE id =:schoolId LIMIT 1")
    fun getSchool(schoolId: String): School?

    /**
     * All schools for an empty id; otherwise the school with this id, as a list of zero or one rows.
     */
    @Query("SELECT * FROM TB_SCHOOL WHERE :schoolId = '' OR id =:schoolId")
    fun getSchools(schoolId: String): List<School>

    @Query("SELECT * FROM TB_SCHOOL WHERE id = :schoolId LIMIT 1")
    fun getAllSeasonId(schoolId: String): School?

    @Query("DELETE FROM TB_SCHOOL")
    fun dropTable()

    @Query("SELECT COUNT(*) FROM TB_SCHOOL")
    fun getRowCount(): Int
}
