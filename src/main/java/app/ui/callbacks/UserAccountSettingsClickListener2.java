/*
 * Dialog button handler on the account settings screen that flips one on/off account setting,
 * chosen by the variant. Each branch reads the current flag from the activity's cached user and
 * inverts it. It then sends the result to the profile view model's updatePreferences, together
 * with the account id and a credential, with -1 in every other setting slot. The dialog and the
 * button index passed to onClick do not change the outcome.
 */
package app.ui.callbacks;

import app.model.User;
import app.viewmodel.ProfileViewModel;
import com.calmenex.animeista.ui.activities.UserAccountSettingsActivity;

public final class UserAccountSettingsClickListener2 implements android.content.DialogInterface.OnClickListener {
    public final int variant;
    /**
     * The activity that owns the cached user and the view model; every branch reads accountState
     * and calls getViewModel through it.
     */
    public final UserAccountSettingsActivity host;

    public UserAccountSettingsClickListener2(UserAccountSettingsActivity userAccountSettingsActivity, int i) {
        this.variant = i;
        this.host = userAccountSettingsActivity;
    }

    @Override 
    public final void onClick(android.content.DialogInterface dialogInterface, int i) {
        // Holds the Google user id fallback for whichever branch runs; it is read only when the
        // password is null.
        String googleUserId;
        // Starts at 0, and only one branch runs per click, so it becomes 1 only if the stored flag
        // is exactly 1 before the flip.
        int i3 = 0;
        switch (this.variant) {
            case 0:
                UserAccountSettingsActivity userAccountSettingsActivity = this.host;
                int i4 = UserAccountSettingsActivity.DEFAULT_FLAG;
                ProfileViewModel viewModel = userAccountSettingsActivity.getViewModel();
                User user = userAccountSettingsActivity.accountState;
                // With no cached user, id 0 is sent.
                int mstaId = user != null ? user.getMstaId() : 0;
                User user2 = userAccountSettingsActivity.accountState;
                if (user2 != null) {
                    Integer settingMyListHidden = user2.getSettingMyListHidden();
                    // Only the exact value 1 counts as set; null, 0 or 2 all leave 0, which the
                    // flip then turns into 1.
                    if (settingMyListHidden != null && settingMyListHidden.intValue() == 1) {
                        i3 = 1;
                    }
                }
                // toggle the current setting
                i3 ^= 1;
                User user3 = userAccountSettingsActivity.accountState;
                // Credential choice: the password if present, else the Google user id, else an
                // empty string. For example, an account with a null password and a Google id sends
                // the Google id.
                String password = user3 != null ? user3.getPassword() : null;
                if (password == null) {
                    User user4 = userAccountSettingsActivity.accountState;
                    if (user4 != null) {
                        googleUserId = user4.getGoogleUserId();
                    } else {
                        googleUserId = null;
                    }
                    if (googleUserId == null) {
                        password = "";
                    } else {
                        password = googleUserId;
                    }
                }
                // Position of the flipped value after the id: variant 0 writes the fifth int slot,
                // 1 the sixth, 2 the fourth, 3 the seventh, 4 the first, and the default the
                // third. No variant writes the second slot, and -1 fills the rest.
                viewModel.updatePreferences(mstaId, -1, -1, -1, -1, i3, -1, -1, password);
                break;
            case 1:
                UserAccountSettingsActivity userAccountSettingsActivity2 = this.host;
                int i5 = UserAccountSettingsActivity.DEFAULT_FLAG;
                ProfileViewModel viewModel2 = userAccountSettingsActivity2.getViewModel();
                User user5 = userAccountSettingsActivity2.accountState;
                int mstaId2 = user5 != null ? user5.getMstaId() : 0;
                User user6 = userAccountSettingsActivity2.accountState;
                if (user6 != null) {
                    // The same read, flip and send pattern as above, applied to the favorites
                    // flag.
                    Integer settingFavoritesHidden = user6.getSettingFavoritesHidden();
                    if (settingFavoritesHidden != null && settingFavoritesHidden.intValue() == 1) {
                        i3 = 1;
                    }
                }
                i3 ^= 1;
                User user7 = userAccountSettingsActivity2.accountState;
                String password2 = user7 != null ? user7.getPassword() : null;
                if (password2 == null) {
                    User user8 = userAccountSettingsActivity2.accountState;
                    if (user8 != null) {
                        googleUserId = user8.getGoogleUserId();
                    } else {
                        googleUserId = null;
                    }
                    if (googleUserId == null) {
                        password2 = "";
                    } else {
                        password2 = googleUserId;
                    }
                }
                // Example: a stored favorites flag of 1 sends 0 in the sixth slot, and a null flag
                // sends 1.
                viewModel2.updatePreferences(mstaId2, -1, -1, -1, -1, -1, i3, -1, password2);
                break;
            case 2:
                UserAccountSettingsActivity userAccountSettingsActivity3 = this.host;
                int i6 = UserAccountSettingsActivity.DEFAULT_FLAG;
                ProfileViewModel viewModel3 = userAccountSettingsActivity3.getViewModel();
                User user9 = userAccountSettingsActivity3.accountState;
                int mstaId3 = user9 != null ? user9.getMstaId() : 0;
                User user10 = userAccountSettingsActivity3.accountState;
                if (user10 != null) {
                    // The birthday flag is read the same way; only 1 counts as set.
                    Integer settingBirthdayHidden = user10.getSettingBirthdayHidden();
                    if (settingBirthdayHidden != null && settingBirthdayHidden.intValue() == 1) {
                        i3 = 1;
                    }
                }
                i3 ^= 1;
                User user11 = userAccountSettingsActivity3.accountState;
                String password3 = user11 != null ? user11.getPassword() : null;
                if (password3 == null) {
                    User user12 = userAccountSettingsActivity3.accountState;
                    if (user12 != null) {
                        googleUserId = user12.getGoogleUserId();
                    } else {
                        googleUserId = null;
                    }
                    if (googleUserId == null) {
                        password3 = "";
                    } else {
                        password3 = googleUserId;
                    }
                }
                // The flipped birthday value goes in the fourth slot; all other int slots carry
                // -1.
                viewModel3.updatePreferences(mstaId3, -1, -1, -1, i3, -1, -1, -1, password3);
                break;
            case 3:
                UserAccountSettingsActivity userAccountSettingsActivity4 = this.host;
                int i7 = UserAccountSettingsActivity.DEFAULT_FLAG;
                ProfileViewModel viewModel4 = userAccountSettingsActivity4.getViewModel();
                User user13 = userAccountSettingsActivity4.accountState;
                int mstaId4 = user13 != null ? user13.getMstaId() : 0;
                User user14 = userAccountSettingsActivity4.accountState;
                if (user14 != null) {
                    // The groups flag uses the same rule: only 1 counts as set, so null leads to
                    // sending 1.
                    Integer settingAllowGroupsAdd = user14.getSettingAllowGroupsAdd();
                    if (settingAllowGroupsAdd != null && settingAllowGroupsAdd.intValue() == 1) {
                        i3 = 1;
                    }
                }
                i3 ^= 1;
                User user15 = userAccountSettingsActivity4.accountState;
                String password4 = user15 != null ? user15.getPassword() : null;
                if (password4 == null) {
                    User user16 = userAccountSettingsActivity4.accountState;
                    if (user16 != null) {
                        googleUserId = user16.getGoogleUserId();
                    } else {
                        googleUserId = null;
                    }
                    if (googleUserId == null) {
                        password4 = "";
                    } else {
                        password4 = googleUserId;
                    }
                }
                // The flipped groups value goes in the seventh and last int slot, just before the
                // credential.
                viewModel4.updatePreferences(mstaId4, -1, -1, -1, -1, -1, -1, i3, password4);
                break;
            case 4:
                UserAccountSettingsActivity userAccountSettingsActivity5 = this.host;
                int i8 = UserAccountSettingsActivity.DEFAULT_FLAG;
                ProfileViewModel viewModel5 = userAccountSettingsActivity5.getViewModel();
                User user17 = userAccountSettingsActivity5.accountState;
                int mstaId5 = user17 != null ? user17.getMstaId() : 0;
                User user18 = userAccountSettingsActivity5.accountState;
                if (user18 != null) {
                    // The profile-lock flag is read from the same cached user and the same rule
                    // applies.
                    Integer settingProfileLocked = user18.getSettingProfileLocked();
                    if (settingProfileLocked != null && settingProfileLocked.intValue() == 1) {
                        i3 = 1;
                    }
                }
                i3 ^= 1;
                User user19 = userAccountSettingsActivity5.accountState;
                String password5 = user19 != null ? user19.getPassword() : null;
                if (password5 == null) {
                    User user20 = userAccountSettingsActivity5.accountState;
                    if (user20 != null) {
                        googleUserId = user20.getGoogleUserId();
                    } else {
                        googleUserId = null;
                    }
                    if (googleUserId == null) {
                        password5 = "";
                    } else {
                        password5 = googleUserId;
                    }
                }
                // The flipped lock value goes in the first int slot; for example, a stored 1 sends
                // 0 there.
                viewModel5.updatePreferences(mstaId5, i3, -1, -1, -1, -1, -1, -1, password5);
                break;
            // Reached by variant 5 and by any value other than 0 to 4, for example -1; all of
            // these toggle the status flag.
            default:
                UserAccountSettingsActivity userAccountSettingsActivity6 = this.host;
                int i9 = UserAccountSettingsActivity.DEFAULT_FLAG;
                ProfileViewModel viewModel6 = userAccountSettingsActivity6.getViewModel();
                User user21 = userAccountSettingsActivity6.accountState;
                int mstaId6 = user21 != null ? user21.getMstaId() : 0;
                User user22 = userAccountSettingsActivity6.accountState;
                if (user22 != null) {
                    Integer settingStatusHidden = user22.getSettingStatusHidden();
                    if (settingStatusHidden != null && settingStatusHidden.intValue() == 1) {
                        i3 = 1;
                    }
                }
                i3 ^= 1;
                User user23 = userAccountSettingsActivity6.accountState;
                String password6 = user23 != null ? user23.getPassword() : null;
                if (password6 == null) {
                    User user24 = userAccountSettingsActivity6.accountState;
                    if (user24 != null) {
                        googleUserId = user24.getGoogleUserId();
                    } else {
                        googleUserId = null;
                    }
                    if (googleUserId == null) {
                        password6 = "";
                    } else {
                        password6 = googleUserId;
                    }
                }
                // The flipped status value goes in the third int slot, and the same credential
                // fallback applies.
                viewModel6.updatePreferences(mstaId6, -1, -1, i3, -1, -1, -1, -1, password6);
                break;
        }
    }
}
