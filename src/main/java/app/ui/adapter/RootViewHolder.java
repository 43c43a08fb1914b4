/*
 * RecyclerView holder that keeps a VoiceActingPositionBinding and its VoiceActingPositionAdapter
 * reference, passing the binding root straight to the base class without a cast.
 */
package app.ui.adapter;

import app.binding.VoiceActingPositionBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class RootViewHolder extends RecyclerView.ViewHolder {
    public final VoiceActingPositionAdapter adapter;
    public final VoiceActingPositionBinding binding;

    public RootViewHolder(VoiceActingPositionAdapter voiceActingPositionAdapter, VoiceActingPositionBinding binding) {
        super(binding.root);
        this.adapter = voiceActingPositionAdapter;
        this.binding = binding;
    }
}
