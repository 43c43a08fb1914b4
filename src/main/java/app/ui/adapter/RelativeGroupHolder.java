/*
 * Pairs a settings form binding with its ChatMessagesAdapter. The binding's primaryButton field,
 * cast to RelativeLayout, is passed to RecyclerView.ViewHolder as itemView, so that field must
 * hold a RelativeLayout.
 */
package app.ui.adapter;

import android.widget.RelativeLayout;

import app.binding.SettingsFormBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class RelativeGroupHolder extends RecyclerView.ViewHolder {
    public final ChatMessagesAdapter adapter;
    public final SettingsFormBinding binding;


    public RelativeGroupHolder(ChatMessagesAdapter chatMessagesAdapter, SettingsFormBinding settingsFormBinding) {
        super((RelativeLayout) settingsFormBinding.primaryButton);
        this.adapter = chatMessagesAdapter;
        this.binding = settingsFormBinding;
    }
}
