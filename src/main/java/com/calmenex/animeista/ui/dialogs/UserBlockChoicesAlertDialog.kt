/*
 * Shows a Material dialog with checkboxes for which kinds of content to block from one user and
 * reports the picks as localized strings. The checkbox listener keeps `selected` in step with the
 * boxes. The Submit button reads `selected` by position, turns each checked slot into a string and
 * passes the array to the caller's callback. Cancel closes the dialog without calling back.
 */
package com.calmenex.animeista.ui.dialogs

import android.content.Context
import com.calmenex.animeista.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

private const val ARG_USER_ID = "user_id"
private const val ARG_USERNAME = "username"
class UserBlockChoicesAlertDialog(private val context: Context, private val userId: Int, private val username: String) {

    /**
     * One flag per entry of user_block_choices_array, by position, so the resource must list
     * exactly three entries in the order posts, videos, comments.
     */
    private var selected: BooleanArray = BooleanArray(3) { false }

    fun show(onSubmitClicked: (Array<String>) -> Unit) {

        var builder = MaterialAlertDialogBuilder(context)

        with(builder)
        {
            setTitle(context.getString(R.string.block_options_for, username))
            setMultiChoiceItems(R.array.user_block_choices_array, selected) { dialog, which, isChecked ->
                // The user checked or unchecked a box
                selected[which] = isChecked
            }
            setPositiveButton(context.getString(R.string.dialog_action_submit)) { dialog, id ->
                val selectedChoices = mutableListOf<String>()

                // For example, boxes 0 and 2 checked give the array [posts, comments], and nothing
                // checked still calls back with an empty array.
                if(selected[0]) selectedChoices.add(context.getString(R.string.user_block_posts))
                if(selected[1]) selectedChoices.add(context.getString(R.string.user_block_videos))
                if(selected[2]) selectedChoices.add(context.getString(R.string.user_block_comments))

                // Return an array of selected choices
                var choices : Array<String> = selectedChoices.toTypedArray()
                onSubmitClicked.invoke(choices)
            }
            setNegativeButton(context.getString(R.string.dialog_action_cancel)) { dialog, id ->
                // User cancelled the dialog
            }
        }

        builder.show()
    }

}
