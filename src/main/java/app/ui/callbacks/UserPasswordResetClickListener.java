/*
 * Reacts to clicks on the password reset screen by kind. Kind 0 closes the activity, kinds 1 and 2
 * send a reset code once validateInputs passes, and any other kind sends the code without
 * validating.
 */
package app.ui.callbacks;

import android.view.View;

import com.calmenex.animeista.ui.activities.UserPasswordResetActivity;

public final class UserPasswordResetClickListener implements View.OnClickListener {
   public final int kind;
   public final UserPasswordResetActivity activity;

   public UserPasswordResetClickListener(UserPasswordResetActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      int kind = this.kind;
      UserPasswordResetActivity activity = this.activity;
      switch (kind) {
         case 0:
            {
               activity.finish();
               return;
            }
         case 1:
            {
               // When validation fails, nothing else happens here and no code is sent.
               if (activity.validateInputs()) {
                  activity.sendResetCode();
               }
               return;
            }
         case 2:
            {
               if (activity.validateInputs()) {
                  activity.sendResetCode();
               }
               return;
            }
         default:
            {
               activity.sendResetCode();
               return;
            }
      }
   }
}
