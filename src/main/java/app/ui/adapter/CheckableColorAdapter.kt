/*
 * Shows color swatches in a RecyclerView, outlining the selected one and sliding each row's select
 * button down into place as it binds. onCreateViewHolder wraps an inflated binding in a
 * CheckableColorViewHolder that also keeps this adapter. onBindViewHolder reads the ColorsPicker
 * at the position and sends taps to the listener given at construction.
 */
package app.ui.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import app.attachments.AttachmentClickCallback
import androidx.recyclerview.widget.RecyclerView
import app.runnables.RecyclerAdapter
import app.views.ItemViewCheckableColorBinding
import com.calmenex.animeista.R

class CheckableColorAdapter(private val context: Context, private val items: List<ColorsPicker>, 
                            private val listener: AttachmentClickCallback) : RecyclerAdapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = CheckableColorViewHolder(
        this, ItemViewCheckableColorBinding.inflate(LayoutInflater.from(parent.context),
            parent, false))
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CheckableColorViewHolder
        
        viewHolder.apply {
            val currentColor = items[position]
            
            // A null or empty hex shows the oval_text_color drawable with its tint cleared, so a
            // recycled row loses the previous swatch's tint; any other value is parsed by
            // Color.parseColor into a single-color tint.
            val color = currentColor.colorHex
            
            with (binding) {
                // Displaying data.
                actionSelect.setBackgroundResource(
                    if (currentColor.selected)
                        R.drawable.oval_stroked_primary else 0)
                
                if (color.isNullOrEmpty()) {
                    colorView.setBackgroundResource(R.drawable.oval_text_color)
                    colorView.setBackgroundTintList(null)
                } else colorView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(color)))

                // Animating view.
                binding.actionSelect.translationY = -(getBindingAdapterPosition() * 60 + 20f)

                // The start offset grows with the bound position: row 0 starts 20 px up and row 2
                // starts at -(2*60+20) = -140 px. All rows reach 0 in 250 ms, so later rows move
                // farther and faster.
                binding.actionSelect.animate()
                    .translationY(0f)
                    .setDuration(250L)
                    .start()

                // Action listener.
                actionSelect.setOnClickListener { adapter.listener.onAttachmentSelected(
                    adapter, viewHolder, currentColor) }
            }
        }
    }

    override fun getItemCount(): Int = items.size
}
