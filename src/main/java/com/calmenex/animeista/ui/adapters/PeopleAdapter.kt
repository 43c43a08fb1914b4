/*
 * Turns a numeric staff position code into its localized title, read from string resources through
 * the given context. The grid person cards call it once for each id parsed from a person's
 * positions text, so the role labels come from the app's resources rather than from the data.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import com.calmenex.animeista.R

/**
 * Codes 1 through 38 each map to one fixed title. A null, zero, negative or above-38 code falls
 * through to the shared unknown label, so callers always get a string and never an exception. For
 * example, 4 gives the director title and 39 gives the unknown label.
 */
fun getPersonPositionName(context: Context, position: Int?): String {
    // A new code needs both a branch here and a matching string resource; without the branch it
    // renders as unknown.
    return when (position) {
        1 -> context.resources.getString(R.string.position_producer)
        2 -> context.resources.getString(R.string.position_assistant_producer)
        3 -> context.resources.getString(R.string.position_executive_producer)
        4 -> context.resources.getString(R.string.position_director)
        5 -> context.resources.getString(R.string.position_episode_director)
        6 -> context.resources.getString(R.string.position_animation_director)
        7 -> context.resources.getString(R.string.position_adr_director)
        8 -> context.resources.getString(R.string.position_editing)
        9 -> context.resources.getString(R.string.position_planning)
        10 -> context.resources.getString(R.string.position_character_design)
        11 -> context.resources.getString(R.string.position_storyboard)
        12 -> context.resources.getString(R.string.position_screenplay)
        13 -> context.resources.getString(R.string.position_sound_effects)
        14 -> context.resources.getString(R.string.position_sound_director)
        15 -> context.resources.getString(R.string.position_key_animation)
        16 -> context.resources.getString(R.string.position_chief_animation_director)
        17 -> context.resources.getString(R.string.position_setting_manager)
        18 -> context.resources.getString(R.string.position_script)
        19 -> context.resources.getString(R.string.position_series_composition)
        20 -> context.resources.getString(R.string.position_music)
        21 -> context.resources.getString(R.string.position_theme_song_performance)
        22 -> context.resources.getString(R.string.position_theme_song_composition)
        23 -> context.resources.getString(R.string.position_theme_song_lyrics)
        24 -> context.resources.getString(R.string.position_inserted_song_performance)
        25 -> context.resources.getString(R.string.position_theme_song_arrangement)
        26 -> context.resources.getString(R.string.position_recording_engineer)
        27 -> context.resources.getString(R.string.position_background_art)
        28 -> context.resources.getString(R.string.position_dialogue_editing)
        29 -> context.resources.getString(R.string.position_casting_director)
        30 -> context.resources.getString(R.string.position_original_creator)
        31 -> context.resources.getString(R.string.position_production_coordination)
        32 -> context.resources.getString(R.string.position_original_character_design)
        33 -> context.resources.getString(R.string.position_art_director)
        34 -> context.resources.getString(R.string.position_in_between_animation)
        35 -> context.resources.getString(R.string.position_second_key_animation)
        36 -> context.resources.getString(R.string.position_chief_producer)
        37 -> context.resources.getString(R.string.position_associate_producer)
        38 -> context.resources.getString(R.string.position_mechanical_design)

        else -> context.resources.getString(R.string.unknown)
    }
}
