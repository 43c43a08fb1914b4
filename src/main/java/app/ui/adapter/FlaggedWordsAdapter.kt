/*
 * Shows flagged words in a RecyclerView. Each row masks the word unless it is marked shown, labels
 * and colours its intensity, and has its own show and delete buttons. onCreateViewHolder inflates
 * the row layout, checks that each required child view exists and wraps them in a binding held by
 * RelativeBannerHolder. onBindViewHolder then fills that binding from the flaggedWords entry at
 * the position. Taps go to the ActivityCallback with the row's current position, so the caller
 * changes flaggedWords and must notify the adapter itself.
 */
package app.ui.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.model.FlaggedWord
import app.runnables.ActivityCallback
import com.calmenex.animeista.R
import com.google.android.gms.internal.ads.i6_2

/**
 * flaggedWords is read directly on every count and bind, so it must not change without a matching
 * notify call. When listener is null, taps do nothing.
 */
class FlaggedWordsAdapter(val context: Context, val flaggedWords: ArrayList<FlaggedWord>, val listener: ActivityCallback?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun getItemCount(): Int {
        // The row count follows the list size, so an empty list shows no rows.
        return flaggedWords.size
    }

    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {

        // The cast holds because onCreateViewHolder only ever returns a RelativeBannerHolder.
        val h = holder as RelativeBannerHolder
        val flaggedWord = flaggedWords[i]

        val adapter = h.adapter
        val b = h.binding

        val wordView = b.H as TextView
        val intensityView = b.G as TextView
        val showButton = b.F as ImageView

        // hidden words keep only their first and last character
        wordView.text = if (flaggedWord.isShown) flaggedWord.word else {
            // A null word is treated as empty and so is displayed blank.
            val word = flaggedWord.word ?: ""
            // Words of one or two characters stay unmasked. A five-character word gets five minus
            // two, that is three, asterisks after its first character.
            if (word.length > 2) "${word.first()}${"*".repeat(word.length - 2)}${ol.n_2.l0(word)}" else word
        }

        // Only "MEDIUM" and "LOW" are matched, and any other value, null included, is labelled
        // high.
        intensityView.setText(if (flaggedWord.intensity == "MEDIUM" ) R.string.medium else if (flaggedWord.intensity == "LOW" ) R.string.low else R.string.high )
        // The colour uses the same mapping as the label, so anything other than MEDIUM or LOW
        // turns red.
        intensityView.setTextColor(context.getColor(if (flaggedWord.intensity == "MEDIUM" ) R.color.yellow_500 else if (flaggedWord.intensity == "LOW" ) R.color.malachite_900 else R.color.red ))

        // Shown words get a green crossed-eye icon, and hidden words get a red open-eye icon.
        showButton.imageTintList = ColorStateList.valueOf(context.getColor(if (flaggedWord.isShown) R.color.malachite_500 else R.color.red ))
        showButton.setImageResource(if (flaggedWord.isShown) R.drawable.ic_eye_crossed_24 else R.drawable.ic_baseline_eye_24 )

        // The position is read at tap time rather than captured from i, so it stays right after
        // rows above move. It can be RecyclerView.NO_POSITION while the row is being removed.
        showButton.setOnClickListener { adapter.listener?.onShowClick(flaggedWord, h.getAdapterPosition()) }
        (b.E as ImageView).setOnClickListener { adapter.listener?.onDeleteClick(flaggedWord, h.getAdapterPosition()) }



    }


    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        i: Int
    ): RecyclerView.ViewHolder {
        // This means that this recycleView will use a custom ViewHolder
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_view_flagged_word, viewGroup, false)
        // missingId is updated before each lookup, so a null lookup makes the exception name
        // exactly the first view that was absent.
        var missingId = R.id.action_buttons_parent
        // The action buttons parent is only checked for presence and is not passed into the
        // binding.
        if ((ViewBindings.findChildViewById(view, R.id.action_buttons_parent) as LinearLayout?) != null) {
            missingId = R.id.action_delete
            val deleteButton = ViewBindings.findChildViewById(view, R.id.action_delete) as ImageView?
            if (deleteButton != null) {
                missingId = R.id.action_show
                val showButton = ViewBindings.findChildViewById(view, R.id.action_show) as ImageView?
                if (showButton != null) {
                    missingId = R.id.intensity
                    val intensity = ViewBindings.findChildViewById(view, R.id.intensity) as TextView?
                    if (intensity != null) {
                        missingId = R.id.word
                        val word = ViewBindings.findChildViewById(view, R.id.word) as TextView?
                        if (word != null) {
                            // The root is cast to RelativeLayout, so a layout with a different
                            // root type fails here with a ClassCastException.
                            val binding = i6_2(view as RelativeLayout, deleteButton, showButton, intensity, word, 21)
                            return RelativeBannerHolder(this, binding)
                        }
                    }
                }
            }
        }
        // This is reached only when one of the required views is missing from the inflated layout.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }


}
