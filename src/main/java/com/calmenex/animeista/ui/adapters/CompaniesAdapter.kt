/*
 * Maps a company's numeric position to a localised role name: 1 producer, 2 licensor, 3 studio,
 * and anything else, including null, unknown.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import com.calmenex.animeista.R

fun getCompanyPositionName(
    context: Context,
    position: Int?,
): String {
    return when{
        position == 1 ->{
            context.resources.getString(R.string.producer)
        }
        position == 2 ->{
            context.resources.getString(R.string.licensor)
        }
        position == 3 ->{
            context.resources.getString(R.string.studio)
        }
        else -> {
            context.resources.getString(R.string.unknown)
        }
    }
}
