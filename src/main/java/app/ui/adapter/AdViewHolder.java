/*
 * RecyclerView holder that keeps a SignUpStep2Binding and the CommonAdapter that made it.
 */
package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.internal.ads.SignUpStep2Binding;

public final class AdViewHolder extends RecyclerView.ViewHolder {
    public final SignUpStep2Binding binding;
    public final CommonAdapter adapter;

    public AdViewHolder(CommonAdapter commonAdapter, SignUpStep2Binding signUpStep2Binding) {
        // The root must be a ConstraintLayout, or the cast throws ClassCastException before the
        // holder exists.
        super((ConstraintLayout) signUpStep2Binding.root);
        this.binding = signUpStep2Binding;
        this.adapter = commonAdapter;
    }
}
