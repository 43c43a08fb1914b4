/*
 * Pairs a wh_2 binding with its UserModifiableAdapter. ActionClickListener4 asks this holder for
 * its adapter position when it reports a user event.
 */
package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.ads.wh_2;

import androidx.recyclerview.widget.RecyclerView;

public final class ConstraintHeaderHolder extends RecyclerView.ViewHolder {
    public final UserModifiableAdapter adapter;
    public final wh_2 binding;


    public ConstraintHeaderHolder(UserModifiableAdapter userModifiableAdapter, wh_2 signUpStep2Binding) {
        // This cast must succeed, or construction throws ClassCastException.
        super((ConstraintLayout) signUpStep2Binding.b);
        this.adapter = userModifiableAdapter;
        this.binding = signUpStep2Binding;
    }
}
