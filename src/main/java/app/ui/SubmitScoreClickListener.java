/*
 * Submits an amount from StarsSendSheet to the profile view model through updateBirthday. The two
 * constructors differ only in parameter order, and that order selects the kind: (sheet, binding)
 * gives 0 and (binding, sheet) gives 1. Both kinds read the sheet's profile and recipientUserId,
 * parse the number typed into the binding's usernameLayout field, and build an identifier string
 * before the call.
 */
package app.ui;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import app.binding.MultiLayoutBinding;
import app.model.User;
import app.viewmodel.ProfileViewModel;

public final class SubmitScoreClickListener implements View.OnClickListener
{
    // 0 submits unconditionally, 1 submits only while the button is enabled.
    public final int kind;

    public final StarsSendSheet presenter;

    public final MultiLayoutBinding binding;

    /**
     * Passing the sheet first makes kind 0.
     */
    public SubmitScoreClickListener(StarsSendSheet starsSendSheet, MultiLayoutBinding multiLayoutBinding) {
        this.kind = 0;
        this.presenter = starsSendSheet;
        this.binding = multiLayoutBinding;
    }

    /**
     * Passing the binding first makes kind 1, so swapping the arguments at a call site changes the
     * behavior without any compile error.
     */
    public SubmitScoreClickListener(MultiLayoutBinding multiLayoutBinding, StarsSendSheet starsSendSheet) {
        this.kind = 1;
        this.binding = multiLayoutBinding;
        this.presenter = starsSendSheet;
    }

    @Override
    public final void onClick(View view) {
        int n;
        String password;
        switch (this.kind) {
            case 0:
                ProfileViewModel profileViewModel = (ProfileViewModel)this.presenter.viewModel.getValue();
                User user = this.presenter.profile;
                int n2 = user != null ? user.getMstaId() : 0;
                Integer n3 = this.presenter.recipientUserId;
                // A null recipientUserId is sent as 0 instead of blocking the submit.
                int n4 = n3 != null ? n3 : 0;
                int n5;
                try {
                    // The field text is turned into a String first. Empty or non-numeric text such
                    // as "12a" throws NumberFormatException, and the click then ends with nothing
                    // sent and no message.
                    n5 = Integer.parseInt(String.valueOf(((TextInputEditText) this.binding.usernameLayout).getText()));
                }
                catch (NumberFormatException e) {
                    return;
                }
                User user2 = this.presenter.profile;
                // The identifier prefers getPassword, then getGoogleUserId, then an empty string,
                // so updateBirthday never receives null for it.
                String string = user2 != null ? user2.getPassword() : null;
                if (string == null) {
                    User user3 = this.presenter.profile;
                    password = user3 != null ? user3.getGoogleUserId() : null;
                    if (password == null) {
                        password = "";
                    }
                }
                else {
                    password = string;
                }
                profileViewModel.updateBirthday(n2, n4, n5, password);
                return;
            default:
                // Kind 1 acts only while forgotPasswordButton is enabled, so whatever enables that
                // button decides when this path can submit; a disabled button makes the click do
                // nothing.
                if (((MaterialButton)this.binding.forgotPasswordButton).isEnabled()) {
                    ProfileViewModel profileViewModel2 = (ProfileViewModel)this.presenter.viewModel.getValue();
                    User user4 = this.presenter.profile;
                    n = user4 != null ? user4.getMstaId() : 0;
                    Integer n6 = this.presenter.recipientUserId;
                    int n7 = n6 != null ? n6 : 0;
                    int n8 = Integer.parseInt(String.valueOf(((TextInputEditText) this.binding.usernameLayout).getText()));
                    User user5 = this.presenter.profile;
                    String string3 = user5 != null ? user5.getPassword() : null;
                    if (string3 == null) {
                        User user6 = this.presenter.profile;
                        password = user6 != null ? user6.getGoogleUserId() : null;
                        if (password == null) {
                            password = "";
                        }
                    }
                    else {
                        password = string3;
                    }
                    profileViewModel2.updateBirthday(n, n7, n8, password);
                    return;
                }
                return;
        }
    }
}
