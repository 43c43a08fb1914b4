/*
 * Handles clicks on the sign-up screen. Kind 0 submits through signUp, and any other kind opens a
 * date picker dialog.
 */
package app.ui.callbacks3;

import android.view.View;

import app.callbacks.BaseFragment;
import app.compose.DatePickerDialogFragment;

import com.calmenex.animeista.ui.fragments.SignUpFragment;

public final class SignUpClickListener implements View.OnClickListener {
    public final int kind;
    public final SignUpFragment fragment;

    public SignUpClickListener(SignUpFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                fragment.signUp();
                return;
            default:
                {
                    BaseFragment host;
                    // The dialog receives 1 and this fragment. It is shown on the parent fragment
                    // manager with the tag DatePickerFragment.
                    new DatePickerDialogFragment(1, host = fragment).show(host.getParentFragmentManager(), "DatePickerFragment");
                    return;
                }
        }
    }
}
