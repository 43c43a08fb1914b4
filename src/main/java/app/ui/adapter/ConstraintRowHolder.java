/*
 * Pairs a wh_2 binding with a WinnerUserAdapter. It uses the same binding type as
 * ConstraintHeaderHolder but a different owning adapter, and the cast view becomes itemView.
 */
package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.ads.wh_2;

import androidx.recyclerview.widget.RecyclerView;

public final class ConstraintRowHolder extends RecyclerView.ViewHolder {
    public final WinnerUserAdapter adapter;
    public final wh_2 binding;

    public ConstraintRowHolder(WinnerUserAdapter winnerUserAdapter, wh_2 signUpStep2Binding) {
        super((ConstraintLayout) signUpStep2Binding.b);
        this.adapter = winnerUserAdapter;
        this.binding = signUpStep2Binding;
    }
}
