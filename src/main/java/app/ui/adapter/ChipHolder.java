/*
 * Links a Chip-rooted row to the MultiTypeAdapter that created it. The binding's root is cast to
 * Chip and becomes this holder's itemView.
 */
package app.ui.adapter;

import com.google.android.material.chip.Chip;

import androidx.recyclerview.widget.RecyclerView;
import app.util3.ChipBinding;

public final class ChipHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final ChipBinding binding;


    public ChipHolder(MultiTypeAdapter multiTypeAdapter, ChipBinding chipBinding) {
        super((Chip) chipBinding.root);
        this.adapter = multiTypeAdapter;
        this.binding = chipBinding;
    }
}
