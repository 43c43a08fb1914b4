/*
 * Lists selectable texts, each row holding two text views with the same text, of which only the
 * one matching the item's selected flag is shown; updateSelection rewrites those flags in the
 * shared items list and redraws the rows.
 */
package app.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.calmenex.animeista.databinding.ItemViewHyperTextAlphabetBinding
import androidx.recyclerview.widget.RecyclerView
import app.runnables.RecyclerAdapter
import app.ui.callbacks.ClickDispatcher
import app.util.ErrorMessages
import androidx.viewbinding.ViewBindings
import com.calmenex.animeista.R
import java.util.ArrayList

class AlphabetAdapter(
    val context: Context,
    val items: ArrayList<SelectableText>,
    val listener: ItemChangeListener
) : RecyclerAdapter() {

    override fun onReCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val view = ErrorMessages.inflate(parent, R.layout.item_view_hyper_text_alphabet, parent, false)
        // id reported when a required child view is missing
        var missingId = R.id.text_selected
        val textSelected = ViewBindings.findChildViewById(view, R.id.text_selected) as TextView?
        if (textSelected != null) {
            // missingId moves on before each lookup, so the exception names the first child view
            // that was not found.
            missingId = R.id.text_unselected
            val textUnselected = ViewBindings.findChildViewById(view, R.id.text_unselected) as TextView?
            if (textUnselected != null) {
                val binding = ItemViewHyperTextAlphabetBinding.bind(view)
                return AlphabetViewHolder(this,binding)
            }
        }
        // For example, with text_selected found but text_unselected absent, the message names
        // text_unselected.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The holder must be an AlphabetViewHolder or the cast throws; this binding sets a click
     * listener only on the unselected view.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val alphabetHolder = holder as AlphabetViewHolder
        val item = items[position]
        val binding = alphabetHolder.binding
        binding.textSelected.text = item.text
        binding.textUnselected.text = item.text
        binding.textSelected.visibility = if (item.selected) View.VISIBLE else View.GONE
        binding.textUnselected.visibility = if (!item.selected) View.VISIBLE else View.GONE
        binding.textUnselected.setOnClickListener(ClickDispatcher(alphabetHolder.adapter, alphabetHolder, item, 1))
    }

    /**
     * Marks only position as selected and notifies every index; with three items and position 1
     * the flags become false, true, false, and a position outside the list clears all of them.
     */
    fun updateSelection(position: Int){
        items.forEachIndexed { index, selectableText ->
            selectableText.selected = index == position
            notifyItemChanged(index)
        }
    }
}
