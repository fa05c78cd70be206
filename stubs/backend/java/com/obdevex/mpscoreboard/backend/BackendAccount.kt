/*
 * Stand-in for the app's backend (see Backend.kt): the routes of sign-in, registration, password reset, profile kinds, personal info, claims, team access, sign-out and account deletion,
 * answered from BackendState and the request.
 */
package com.obdevex.mpscoreboard.backend

import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.MockResponse

/** seed/account.json: the users of the account jobs that the shared seed lacks */
class AccountSeed(var users: List<SeedUser> = emptyList())

class BackendAccount(private val b: Backend) : Backend.Area {

    private val s get() = b.state

    init {
        s.seed.users += b.areaSeed("account", AccountSeed::class.java).users
    }

    /** The emails a password reset link went to. */
    val resetLinks = CopyOnWriteArrayList<String>()

    /** Team access requests waiting for review (model.coachaccess.CoachAccessRequest / StatisticianAccessRequest bodies). */
    val accessTickets = CopyOnWriteArrayList<JsonObject>()

    override fun route(c: Backend.Call): MockResponse? {
        val p = c.path
        val zip = Regex("/states/zipcodes/([^/]*)/v1").matchEntire(p)
        val user = Regex("/users/([^/]+)/v1").matchEntire(p)
        val eligibility = Regex("/careers/([^/]+)/career-claim-eligibility/v1").matchEntire(p)
        val contact = Regex("/users/([^/]+)/career-contact/v1").matchEntire(p)
        return when {
            c.method == "POST" && p == "/gatewayapp/user-reset-password-request/v1" -> s.userByEmail(c.q("email"))
                ?.let { resetLinks += it.email; b.ok(null) } ?: b.fail(400, "An account with this email could not be found.")
            c.method == "GET" && p == "/gatewayapp/user-email-info/v1" -> emailInfo(c.q("email").orEmpty())
            c.method == "GET" && zip != null -> stateOfZip(zip.groupValues[1])
                ?.let { b.ok(linkedMapOf("zipCode" to zip.groupValues[1], "stateCode" to it)) } ?: b.fail(404, "Please enter a valid zip code.")
            c.method == "POST" && p == "/gatewayapp/user-register/v1" -> register(c.body!!.asJsonObject)
            c.method == "PATCH" && p == "/gatewayapp/user-patch/v1" -> s.user(c.q("userid"))
                ?.let { patch(it, c.body!!.asJsonArray.map { i -> i.asJsonObject }) } ?: b.fail(404, "User not found.")
            c.method == "POST" && p == "/gatewayapp/user-email-update/v1" -> updateEmail(c.body!!.asJsonObject)
            c.method == "POST" && p == "/gatewayapp/user-password-update/v1" -> updatePassword(c.body!!.asJsonObject)
            c.method == "DELETE" && user != null -> s.user(user.groupValues[1])
                ?.let { s.seed.users.remove(it); b.ok(null) } ?: b.fail(404, "User not found.")
            c.method == "GET" && eligibility != null -> s.user(c.q("userId"))?.let { u ->
                s.athlete(eligibility.groupValues[1])?.let { b.ok(claimEligibility(u, it)) } ?: b.fail(404, "Athlete not found.")
            } ?: b.fail(404, "User not found.")
            c.method == "POST" && contact != null -> s.user(contact.groupValues[1])
                ?.let { claim(it, c.body!!.asJsonObject) } ?: b.fail(404, "User not found.")
            c.method == "GET" && p == "/gatewayapp/user-career-contacts-info/v1" -> s.user(c.q("userId"))?.let { u ->
                b.ok(linkedMapOf(
                    "careerAthlete" to claimed(u, "CAREERADMIN_ATHLETE").firstOrNull()?.let { child(it) },
                    "childrenAthletes" to claimed(u, "CAREERADMIN_PARENT").map { child(it) }, "userId" to u.userId
                ))
            } ?: b.fail(404, "User not found.")
            c.method == "GET" && p == "/gatewayapp/user-profile/coach/team-summaries/v1" ->
                s.user(c.q("userId"))?.let { u -> b.ok(u.roles.filter { isCoach(it) }.map { teamSummary(u, it) }) } ?: b.fail(404, "User not found.")
            c.method == "GET" && p == "/gatewayapp/staff-roster/public/v1" -> b.ok(staff(c.q("teamId"), c.q("allSeasonId")).map { (u, r) -> coach(u, r) })
            c.method == "POST" && p == "/gatewayapp/team-admin-access-request/v1" -> coachAccess(c.body!!.asJsonObject)
            c.method == "POST" && p == "/gatewayapp/statistician-access-request/v1" -> statisticianAccess(c.body!!.asJsonObject)
            else -> null
        }
    }

    private fun JsonObject.str(name: String): String = get(name)?.takeIf { !it.isJsonNull }?.asString ?: ""

    // ---- registration

    /** model.registration.ValidateEmailModel: isMember tells whether an account holds the email */
    private fun emailInfo(email: String): MockResponse {
        val u = s.userByEmail(email)
        return b.ok(linkedMapOf(
            "accountExists" to (u != null), "email" to email, "isLockedOut" to false, "isMember" to (u != null), "userId" to u?.userId
        ))
    }

    /** The state of a US zip code, by its first three digits. */
    private fun stateOfZip(zip: String): String? {
        val prefix = zip.takeIf { it.matches(Regex("\\d{5}")) }?.take(3)?.toInt() ?: return null
        return ZIP_STATES.firstOrNull { (range, _) -> prefix in range }?.second
    }

    /** model.registration.RegistrationRequest adds a user, who can sign in at once */
    private fun register(r: JsonObject): MockResponse {
        if (s.userByEmail(r.str("Email")) != null) return b.fail(400, "An account with this email already exists.")
        val state = stateOfZip(r.str("ZipCode")) ?: return b.fail(400, "Please enter a valid zip code.")
        val u = SeedUser(
            userId = UUID.randomUUID().toString(), email = r.str("Email").trim(), password = r.str("Password"),
            firstName = r.str("FirstName"), lastName = r.str("LastName"), type = r.str("Type"), zip = r.str("ZipCode"),
            stateCode = state, gender = r.str("Gender"), bornOn = bornOn(r.str("BornOn"))
        )
        s.seed.users += u
        return b.ok(s.loginResponse(u))
    }

    /** "M/d/yyyy" as the app sends it, kept as the backend's date-time */
    private fun bornOn(text: String): String = if (text.isBlank()) "" else
        LocalDate.parse(text, DateTimeFormatter.ofPattern("M/d/yyyy")).atStartOfDay().toString() + ":00"

    // ---- personal info

    /** The "replace" operations of model.UpdateItems on the user's fields; answers the new LoginResponse */
    private fun patch(u: SeedUser, items: List<JsonObject>): MockResponse {
        for (item in items) {
            val value = item.str("value")
            when (item.str("path").trim('/').lowercase()) {
                "firstname" -> u.firstName = value
                "lastname" -> u.lastName = value
                "bornon" -> u.bornOn = bornOn(value)
                "gender" -> u.gender = value
                "zipcode" -> {
                    u.stateCode = stateOfZip(value) ?: return b.fail(400, "Please enter a valid zip code.")
                    u.zip = value
                }
                "type" -> u.type = value
                else -> return b.fail(400, "Unknown field: ${item.str("path")}")
            }
        }
        return b.ok(s.loginResponse(u))
    }

    private fun updateEmail(r: JsonObject): MockResponse {
        val u = s.userByEmail(r.str("currentEmail"))
        if (u == null || u.password != r.str("password")) return b.fail(400, "The email or password you entered is incorrect.")
        val taken = s.userByEmail(r.str("newEmail"))
        if (taken != null && taken !== u) return b.fail(400, "New email is not available.")
        u.email = r.str("newEmail").trim()
        return b.ok(null)
    }

    private fun updatePassword(r: JsonObject): MockResponse {
        val u = s.user(r.str("userId")) ?: return b.fail(404, "User not found.")
        if (u.password != r.str("currentPassword")) return b.fail(400, "The current password you entered is incorrect.")
        if (r.str("newPassword") != r.str("confirmPassword")) return b.fail(400, "The passwords do not match.")
        u.password = r.str("newPassword")
        return b.ok(null)
    }

    // ---- claims

    private fun permission(identifier: String): List<SeedPermission> = s.seed.users.asSequence().flatMap { it.roles }
        .flatMap { it.permissions }.firstOrNull { it.identifier == identifier }?.let { listOf(it) } ?: emptyList()

    private fun claimed(u: SeedUser, identifier: String) =
        u.roles.filter { r -> r.permissions.any { it.identifier == identifier } }.mapNotNull { s.athlete(it.accessId1) }

    /** model.search.athletesearch.AthleteClaimEligibility of the user for the athlete's career */
    private fun claimEligibility(u: SeedUser, a: SeedAthlete): Json {
        val own = claimed(u, "CAREERADMIN_ATHLETE")
        val children = claimed(u, "CAREERADMIN_PARENT")
        val athleteReason = when {
            own.contains(a) -> 1 to "You have already claimed your own athlete profile."
            own.isNotEmpty() -> 2 to "You have already claimed a different athlete profile as yourself."
            s.seed.users.any { claimed(it, "CAREERADMIN_ATHLETE").contains(a) } -> 3 to "This athlete profile has already been claimed."
            !u.type.equals("Athlete", true) -> 4 to "You must be an athlete to claim your own profile."
            else -> 0 to ""
        }
        val parentReason = when {
            children.contains(a) -> 1 to "This profile is already linked to your account."
            u.type.equals("Athlete", true) -> 3 to "Athlete accounts cannot claim a child's profile."
            children.size >= 5 -> 4 to "You can link up to 5 athletes to your account."
            else -> 0 to ""
        }
        return linkedMapOf(
            "athleteClaimIneligibilityType" to athleteReason.first, "careerId" to a.careerId,
            "ineligibleForAthleteClaimReason" to athleteReason.second, "ineligibleForParentClaimReason" to parentReason.second,
            "isEligibleForAthleteClaim" to (athleteReason.first == 0), "isEligibleForParentClaim" to (parentReason.first == 0),
            "parentClaimIneligibilityType" to parentReason.first, "userId" to u.userId
        )
    }

    /** model.search.athletesearch.AthleteClaimRequest: the user becomes the athlete or a parent of the career */
    private fun claim(u: SeedUser, r: JsonObject): MockResponse {
        val a = s.athlete(r.str("accessId1")) ?: return b.fail(404, "Athlete not found.")
        val ids = r.getAsJsonArray("permissions").map { it.asJsonObject.str("permissionFeatureId") }
        val permissions = s.seed.users.flatMap { it.roles }.flatMap { it.permissions }
            .filter { p -> ids.any { it.equals(p.permissionId, true) } }.distinctBy { it.identifier }
        if (permissions.isEmpty()) return b.fail(400, "Unknown permission.")
        val e = claimEligibility(u, a)
        val asAthlete = permissions.any { it.identifier == "CAREERADMIN_ATHLETE" }
        if (e[if (asAthlete) "isEligibleForAthleteClaim" else "isEligibleForParentClaim"] != true) {
            return b.fail(400, e[if (asAthlete) "ineligibleForAthleteClaimReason" else "ineligibleForParentClaimReason"] as String)
        }
        u.roles = u.roles + SeedRole(
            roleId = r.str("roleId"), roleName = r.str("position"), adminRoleTitle = r.str("position"), schoolId = a.schoolId,
            allSeasonId = a.allSeasonId, sportSeasonId = s.sport(a.allSeasonId)?.seasons?.lastOrNull()?.sportSeasonId.orEmpty(),
            accessId1 = a.careerId, permissions = permissions
        )
        return b.ok(null)
    }

    /** model.profile.ChildrenAthletes */
    private fun child(a: SeedAthlete): Json {
        val school = s.school(a.schoolId)
        return linkedMapOf(
            "careerId" to a.careerId, "athleteName" to "${a.firstName} ${a.lastName}", "athletePhotoUrl" to a.photoUrl,
            "athleteGradeClass" to a.grade, "athleteSchoolId" to a.schoolId, "athleteSchoolName" to school?.name,
            "athleteSchoolColor1" to school?.color1, "athleteSchoolCity" to school?.city, "athleteSchoolState" to school?.state
        )
    }

    // ---- coaches and team access

    private fun isCoach(r: SeedRole) = r.permissions.any { it.identifier == "CAREERADMIN_COACH" }

    /** The coaching staff of a team: each user with a coach role on it */
    private fun staff(teamId: String?, allSeasonId: String?) = s.seed.users.flatMap { u ->
        u.roles.filter { isCoach(it) && it.schoolId.equals(teamId, true) && it.allSeasonId.equals(allSeasonId, true) }.map { u to it }
    }

    /** model.coachaccess.Coach */
    private fun coach(u: SeedUser, r: SeedRole): Json = linkedMapOf(
        "accessId1" to r.accessId1, "accessId2" to r.accessId2, "contactId" to "${u.userId}:${r.roleId}", "photoUrl" to u.photoUrl,
        "position" to r.adminRoleTitle, "roleId" to r.roleId, "roleName" to r.roleName, "title" to r.adminRoleTitle,
        "userEmail" to u.email, "userFirstName" to u.firstName, "userId" to u.userId, "userIsMember" to true, "userLastName" to u.lastName
    )

    /** model.TeamSummary of a team the user coaches */
    private fun teamSummary(u: SeedUser, r: SeedRole): Json {
        val school = s.school(r.schoolId)
        val sp = s.sport(r.allSeasonId)
        val contests = s.seed.contests.filter {
            it.sportSeasonId.equals(r.sportSeasonId, true) && (it.homeSchoolId.equals(r.schoolId, true) || it.awaySchoolId.equals(r.schoolId, true))
        }
        val played = contests.count { it.homeScore != null && it.awayScore != null }
        return linkedMapOf(
            "adminRoleTitle" to r.adminRoleTitle, "allSeasonId" to r.allSeasonId,
            "athleteCount" to s.seed.athletes.count { it.schoolId.equals(r.schoolId, true) && it.allSeasonId.equals(r.allSeasonId, true) },
            "contestCount" to contests.size, "contestFinalCount" to played, "contestPlayedCount" to played, "contestStatsCount" to 0,
            "gender" to sp?.gender.orEmpty(), "hudlContestCount" to 0, "isGameChangerConnected" to false,
            "leagueContestCount" to contests.count { it.isLeague }, "potgCount" to 0, "schoolCity" to school?.city.orEmpty(),
            "schoolColor1" to school?.color1.orEmpty(), "schoolMascot" to school?.mascot.orEmpty(), "schoolMascotUrl" to "",
            "schoolName" to school?.name.orEmpty(), "schoolState" to school?.state.orEmpty(), "season" to sp?.season.orEmpty(),
            "sport" to sp?.sport.orEmpty(), "sportSeasonId" to r.sportSeasonId, "teamId" to r.schoolId, "teamLevel" to sp?.level.orEmpty(),
            "userId" to u.userId, "year" to sp?.seasons?.firstOrNull { it.sportSeasonId.equals(r.sportSeasonId, true) }?.year.orEmpty()
        )
    }

    /** model.coachaccess.CoachAccessResponse with a CoachAccessResponseEnum status */
    private fun access(status: Int, message: String) = b.ok(linkedMapOf("message" to message, "status" to status))

    /**
     * A coach access request: a team without coaches accepts its first coach at once; a second head
     * coach is refused; any other request waits for review.
     */
    private fun coachAccess(r: JsonObject): MockResponse {
        val u = s.user(r.str("UserId")) ?: return b.fail(404, "User not found.")
        val t = s.team(r.str("TeamId"), r.str("AllSeasonId")) ?: return b.fail(404, "Team not found.")
        val position = r.str("Position")
        val staff = staff(t.schoolId, t.allSeasonId)
        return when {
            u.roles.any { it.schoolId.equals(t.schoolId, true) && it.allSeasonId.equals(t.allSeasonId, true) } ->
                access(4, "You already have access to this team.")
            position == "Head Coach" && staff.any { it.second.adminRoleTitle == "Head Coach" } ->
                access(3, "This team already has a head coach. Contact our support team if you are the team's head coach.")
            staff.isEmpty() -> {
                u.roles = u.roles + SeedRole(
                    roleId = UUID.randomUUID().toString(), roleName = position, adminRoleTitle = position, schoolId = t.schoolId,
                    allSeasonId = t.allSeasonId, sportSeasonId = s.sport(t.allSeasonId)?.seasons?.lastOrNull()?.sportSeasonId.orEmpty(),
                    accessId1 = t.schoolId, accessId2 = s.sport(t.allSeasonId)?.seasons?.lastOrNull()?.sportSeasonId.orEmpty(),
                    permissions = permission("CAREERADMIN_COACH")
                )
                access(1, "You now have coach access to this team.")
            }
            else -> {
                accessTickets += r
                access(2, "We received your request. Our support team will review it and contact you by email.")
            }
        }
    }

    /** A statistician request goes to the chosen coach (or a new one named in it) for review. */
    private fun statisticianAccess(r: JsonObject): MockResponse {
        s.user(r.str("userId")) ?: return b.fail(404, "User not found.")
        s.team(r.str("teamId"), r.str("allSeasonId")) ?: return b.fail(404, "Team not found.")
        if (r.str("coachEmail").isBlank()) return b.fail(400, "Please choose a coach.")
        accessTickets += r
        return access(2, "Your request has been sent to ${r.str("coachFirstName")} ${r.str("coachLastName")}.")
    }

    private companion object {
        /** US zip code prefixes (first three digits) and their states */
        val ZIP_STATES: List<Pair<IntRange, String>> = listOf(
            5..5 to "NY", 6..7 to "PR", 8..8 to "VI", 9..9 to "PR", 10..27 to "MA", 28..29 to "RI", 30..38 to "NH",
            39..49 to "ME", 50..54 to "VT", 55..55 to "MA", 56..59 to "VT", 60..69 to "CT", 70..89 to "NJ", 100..149 to "NY",
            150..196 to "PA", 197..199 to "DE", 200..205 to "DC", 206..219 to "MD", 220..246 to "VA", 247..268 to "WV",
            270..289 to "NC", 290..299 to "SC", 300..319 to "GA", 320..349 to "FL", 350..369 to "AL", 370..385 to "TN",
            386..397 to "MS", 398..399 to "GA", 400..427 to "KY", 430..459 to "OH", 460..479 to "IN", 480..499 to "MI",
            500..528 to "IA", 530..549 to "WI", 550..567 to "MN", 569..569 to "DC", 570..577 to "SD", 580..588 to "ND",
            590..599 to "MT", 600..629 to "IL", 630..658 to "MO", 660..679 to "KS", 680..693 to "NE", 700..715 to "LA",
            716..729 to "AR", 730..749 to "OK", 750..799 to "TX", 800..816 to "CO", 820..831 to "WY", 832..838 to "ID",
            840..847 to "UT", 850..865 to "AZ", 870..884 to "NM", 885..885 to "TX", 889..898 to "NV", 900..961 to "CA",
            967..968 to "HI", 969..969 to "GU", 970..979 to "OR", 980..994 to "WA", 995..999 to "AK"
        )
    }
}
