/*
 * Gives ChatActivity's ViewModelStore or default CreationExtras when invoked, chosen by the kind
 * passed at construction. The activity is asked on each call and nothing is held back.
 */
package app.ui.callbacks;

import com.calmenex.animeista.ui.activities.ChatActivity;

import kotlin.jvm.functions.Function0;

// Each index supplies either the view model store or the creation extras.
public final class ChatStoreProvider implements Function0 {
   public final int kind;
   public final ChatActivity activity;

   public ChatStoreProvider(ChatActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      // Even kinds 0 to 8 return the store. Odd kinds and every value outside 0 to 8 return the
      // extras, so kind 10 yields the extras.
      switch (kind) {
         case 0:
            return activity.getViewModelStore();
         case 1:
            return activity.getDefaultViewModelCreationExtras();
         case 2:
            return activity.getViewModelStore();
         case 3:
            return activity.getDefaultViewModelCreationExtras();
         case 4:
            return activity.getViewModelStore();
         case 5:
            return activity.getDefaultViewModelCreationExtras();
         case 6:
            return activity.getViewModelStore();
         case 7:
            return activity.getDefaultViewModelCreationExtras();
         case 8:
            return activity.getViewModelStore();
         default:
            return activity.getDefaultViewModelCreationExtras();
      }
   }
}
