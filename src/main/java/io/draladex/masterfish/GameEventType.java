/*
 * Names of the ad outcomes. The test compares logged event names with these exact spellings, so
 * renaming a constant breaks those checks.
 */
package io.draladex.masterfish;

/**
 * The ad events that MoPubHelper reports to AnalyzeHelper.
 */
public enum GameEventType {
    BANNER_LOAD_SUCCESS,
    BANNER_LOAD_FAILED,
    BANNER_CLICKED,
    REWARDEDVEDIO_LOAD_SUCCESS,
    REWARDEDVEDIO_LOAD_FAILED,
    REWARDEDVEDIO_PLAY_START,
    REWARDEDVEDIO_CLICKED,
    REWARDEDVEDIO_PLAY_CANCEL,
    REWARDEDVEDIO_ON_REWARDED
}
