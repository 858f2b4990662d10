package com.galnoto.shukran.domain.repository.api.responsemodel;

/**
 * Algolia "_rankingInfo" of a search hit (no member is read by the app).
 */
public class RankingInfo {
}
