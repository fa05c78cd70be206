package com.obdevex.mpscoreboard.utils

import android.content.Context
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.LinkProperties

/**
 * Helper class for generating Branch.io deep links for sharing.
 */
class BranchShareLinkHelper {

    /**
     * Each builder returns the short URL as a plain String. A null canonicalUrl is sent as an
     * empty string.
     */
    companion object {

        /**
         * Creates a Branch deep link for sharing a team.
         *
         * @param context The context used to create the link
         * @param obdevexContext The context type
         * @param schoolId The school ID
         * @param ssid The ssid
         * @param canonicalUrl The canonical web URL
         * @return The Branch short URL for sharing
         */
        fun createTeamShareBranchLink(
            context: Context,
            obdevexContext: String,
            schoolId: String,
            ssid: String,
            canonicalUrl: String?
        ): String {
            // The identifier joins both ids, e.g. schoolId "abc" and ssid "12" give "team_abc_12".
            val buo = BranchUniversalObject()
                .setCanonicalIdentifier("team_${schoolId}_${ssid}")
                .setTitle("ObdeVex Team")
                .setCanonicalUrl(canonicalUrl ?: "")
                .setContentMetadata(
                    ContentMetadata().apply {
                        addCustomMetadata("obdevex_context", obdevexContext)
                        addCustomMetadata("obdevex_school_id", schoolId)
                        addCustomMetadata("obdevex_ssid", ssid)
                        // obdevex_tab is "1" for teams and careers but "2" for contests.
                        addCustomMetadata("obdevex_tab", "1")
                    }
                )

            // No channel, feature or campaign is set on the link.
            val linkProperties = LinkProperties()

            return buo.getShortUrl(context, linkProperties)
        }

        /**
         * Creates a Branch deep link for sharing a career.
         *
         * @param context The context used to create the link
         * @param careerId The career ID
         * @param canonicalUrl The canonical web URL
         * @return The Branch short URL for sharing
         */
        fun createCareerShareBranchLink(
            context: Context,
            careerId: String,
            canonicalUrl: String?
        ): String {
            // The identifier is "career_" plus the id, and obdevex_context is always "career"
            // here.
            val buo = BranchUniversalObject()
                .setCanonicalIdentifier("career_$careerId")
                .setTitle("ObdeVex Career")
                .setCanonicalUrl(canonicalUrl ?: "")
                .setContentMetadata(
                    ContentMetadata().apply {
                        addCustomMetadata("obdevex_context", "career")
                        addCustomMetadata("obdevex_career_id", careerId)
                        addCustomMetadata("obdevex_tab", "1")
                    }
                )

            val linkProperties = LinkProperties()

            return buo.getShortUrl(context, linkProperties)
        }

        /**
         * Creates a Branch deep link for sharing a contest.
         *
         * @param context The context used to create the link
         * @param contestId The contest ID
         * @param canonicalUrl The canonical web URL
         * @return The Branch short URL for sharing
         */
        fun createContestShareBranchLink(
            context: Context,
            contestId: String,
            canonicalUrl: String?
        ): String {
            // The identifier is "contest_" plus the id, e.g. "contest_77".
            val buo = BranchUniversalObject()
                .setCanonicalIdentifier("contest_$contestId")
                .setTitle("ObdeVex Contest")
                .setCanonicalUrl(canonicalUrl ?: "")
                .setContentMetadata(
                    ContentMetadata().apply {
                        addCustomMetadata("obdevex_context", "contest")
                        addCustomMetadata("obdevex_contest_id", contestId)
                        addCustomMetadata("obdevex_tab", "2")
                    }
                )

            val linkProperties = LinkProperties()

            return buo.getShortUrl(context, linkProperties)
        }
    }
}
