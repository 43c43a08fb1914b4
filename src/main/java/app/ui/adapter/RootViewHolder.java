package app.ui.adapter;

import app.binding.VoiceActingPositionBinding;
import app.runnables.BaseViewHolder;

/**
 * Holder for VoiceActingPositionAdapter; it uses the binding root without a cast.
 */
public final class RootViewHolder extends BaseViewHolder {
    public final VoiceActingPositionAdapter adapter;
    public final VoiceActingPositionBinding binding;

    public RootViewHolder(VoiceActingPositionAdapter voiceActingPositionAdapter, VoiceActingPositionBinding binding) {
        super(binding.root);
        this.adapter = voiceActingPositionAdapter;
        this.binding = binding;
    }
}
