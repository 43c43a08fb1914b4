/*
 * Row holder for ProfileListAdapter that keeps its ActivityBinding and the adapter that created
 * it.
 */
package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.activity.ActivityBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class ProfileActivityHolder extends RecyclerView.ViewHolder {
    public final ActivityBinding binding;

    public final /* synthetic */ ProfileListAdapter owner;

    public ProfileActivityHolder(ProfileListAdapter owner, ActivityBinding binding) {

        // The binding's root is cast to ConstraintLayout, so a different root type throws
        // ClassCastException.
        super((ConstraintLayout) binding.root);
        this.binding = binding;
        this.owner = owner;
    }
}
