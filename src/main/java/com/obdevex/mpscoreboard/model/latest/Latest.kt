/*
 * Bundles the nullable content lists of one latest-content result, so callers must null-check each
 * list; stateRankings reuses the NationalRanking shape and id defaults to zero.
 */
package com.obdevex.mpscoreboard.model.latest

data class Latest( var id : Int =0,
                   var articles: List<Article>?,
                   var nationalRankings: List<NationalRanking>?,
                   var stateRankings: List<NationalRanking>?,
                   var videos: List<Video>?,
                   var videoShorts: List<Video>?,
                   var photoGalleries: List<PhotoGallery>?,
                   var teamRankings: List<TeamRankings>?,
                   var standings: List<StandingContainer>?)
