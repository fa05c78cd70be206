/*
 * Checks the followed-teams DAO against a fresh in-memory Room database that is built for each
 * test and closed after it, so every test starts with an empty table. Rows come from one builder
 * that fixes every column except the key, school id, role, settings and detail, so the tests can
 * compare whole Team objects read back through the SQL. The tests cover ordering by role, how
 * insert assigns or replaces keys, the three-part favorite match, delete counts, and a count Flow
 * that emits again after a change.
 */
package com.obdevex.mpscoreboard.database

import androidx.room.Room
import com.obdevex.mpscoreboard.database.following.FollowingTeamDao
import com.obdevex.mpscoreboard.model.favorites.FavoriteTeamDetail
import com.obdevex.mpscoreboard.model.favorites.LatestItem
import com.obdevex.mpscoreboard.model.favorites.LeagueStanding
import com.obdevex.mpscoreboard.model.favorites.NotificationSetting
import com.obdevex.mpscoreboard.model.favorites.OverallStanding
import com.obdevex.mpscoreboard.model.favorites.Record
import com.obdevex.mpscoreboard.model.favorites.Team
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.flow.withIndex
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The followed-teams table through the real ObdeVexDatabase (in memory): what its SQL promises. */
@RunWith(RobolectricTestRunner::class)
class FollowingTeamDaoTest {
    private lateinit var db: ObdeVexDatabase
    private lateinit var dao: FollowingTeamDao

    @Before
    fun open() {
        // allowMainThreadQueries lets the tests call the blocking DAO methods directly on the test
        // thread; without it Room refuses synchronous queries there.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ObdeVexDatabase::class.java)
            .allowMainThreadQueries().build()
        dao = db.followingTeamDao()
    }

    @After
    fun close() = db.close()

    /**
     * allSeasonId is derived from the school id, so team(5, "s1", ...) gets "as-s1"; the favorite
     * lookup test relies on that pairing, and season is always "2024-25".
     */
    private fun team(
        id: Int, schoolId: String, role: String?,
        settings: List<NotificationSetting>? = null, detail: FavoriteTeamDetail? = null
    ) = Team(
        userFavoriteTeamId = id, allSeasonId = "as-$schoolId", season = "2024-25", gender = "Boys",
        sport = "Basketball", level = "Varsity", schoolCity = "Austin", schoolFormattedName = null,
        schoolId = schoolId, schoolMascot = "Eagles", schoolMascotUrl = null, schoolName = "School $schoolId",
        schoolState = "TX", schoolColor1 = "1E3A8A", schoolColor2 = null, schoolColor3 = null, schoolColor4 = null,
        role = role, teamDetail = detail, notificationSettings = settings
    )

    @Test
    fun teamsReadBackWholeInRoleOrder() {
        val setting = NotificationSetting(true, false, true, false, false, "Game Results", "results", 1, 11)
        val detail = FavoriteTeamDetail(
            "as-s2", "t2", listOf(LatestItem("https://x/a/1", "Recap", null, "Eagles win", "article")),
            Record(
                LeagueStanding("https://x/l/5", "2nd", "5-1", 0.833, "District 5", "D5"),
                OverallStanding("3-1", "4-0", "0-0", "7-1", 210, 120, 3, "W", 0.875)
            ),
            emptyList()
        )
        // This is the only row with settings and a detail, so its equality after reading back
        // proves both nested values survive storage.
        val followed = team(2, "s2", "Follower", listOf(setting), detail)
        // The rows are inserted out of role order (Parent, Follower, Admin), so the read-back
        // shows the DAO sorts them rather than returning insertion order.
        dao.insertAll(listOf(team(1, "s1", "Parent"), followed, team(3, "s3", "Admin")))

        // Ordered by role; null settings are stored as "[]" and read back as an empty list, no detail as null.
        val expected = listOf(team(3, "s3", "Admin", emptyList()), followed, team(1, "s1", "Parent", emptyList()))
        assertEquals(expected, dao.getTeamsList())
        // The Flow query must match the list query; first() takes only its current emission.
        assertEquals(expected, runBlocking { dao.getTeams().first() })
        assertEquals(followed, dao.getTeam(2))
        // School ids come back in the same role order: Admin s3, Follower s2, Parent s1.
        assertEquals(listOf("s3", "s2", "s1"), runBlocking { dao.getFollowingTeamsSchoolIds().first() })
    }

    @Test
    fun idZeroGetsANewKeyWhileAKnownIdReplacesItsRow() {
        // Both inserts with key 0 survive, so 0 counts as no key and a new one is assigned each
        // time.
        dao.insert(team(0, "a", "Follower"))
        dao.insert(team(0, "b", "Follower"))
        assertEquals(2, dao.getRowCount())

        dao.insert(team(7, "c", "Follower"))
        // Inserting key 7 again replaces the row instead of adding one: the count stays at 3 and
        // the stored school id changes from c to d.
        dao.insert(team(7, "d", "Admin"))
        assertEquals(3, dao.getRowCount())
        assertEquals("d", dao.getTeam(7).schoolId)
    }

    @Test
    fun favoriteMatchesSchoolAllSeasonIdAndSeasonTogether() = runBlocking {
        dao.insert(team(5, "s1", "Follower"))
        // The result is 1 only when school id, all-season id and season all match; changing only
        // the season or only the all-season id gives 0.
        assertEquals(1, dao.getIsFavorite("s1", "as-s1", "2024-25").first())
        assertEquals(0, dao.getIsFavorite("s1", "as-s1", "2023-24").first())
        assertEquals(0, dao.getIsFavorite("s1", "as-s2", "2024-25").first())
        // The lookup returns the key given at insert, 5.
        assertEquals(5, dao.getUserFavoriteTeamId("s1", "as-s1", "2024-25").first())
    }

    @Test
    fun deleteReportsRowsRemovedAndTheCountFlowFollows() = runBlocking {
        dao.insertAll(listOf(team(1, "s1", "Follower"), team(2, "s2", "Follower")))
        // The timeout stops the test from hanging if the Flow never emits a second value.
        val counts = withTimeout(10_000) {
            // withIndex marks the first emission (count 2). Deleting key 1 there must return 1 and
            // cause a second emission (count 1), after which take(2) ends the collection.
            dao.getRowCountByFlow().withIndex()
                .onEach { if (it.index == 0) assertEquals(1, dao.delete(1)) }
                .take(2).map { it.value }.toList()
        }
        assertEquals(listOf(2, 1), counts)
        // A second delete of the same key finds nothing and returns 0.
        assertEquals(0, dao.delete(1))

        dao.dropTable() // what logging out does
        assertEquals(0, dao.getRowCount())
    }
}
