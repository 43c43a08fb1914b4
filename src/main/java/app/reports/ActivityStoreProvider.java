/*
 * Zero-argument function that returns either the activity's ViewModelStore or its default
 * CreationExtras, fetched fresh on each invoke. Kinds 0, 2, 4, 6 and 8 return the store. Kinds 1,
 * 3, 5 and 7, and every kind outside 0 to 8, return the extras; for example, kind 9 or -1 returns
 * extras.
 */
package app.reports;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.calmenex.animeista.ui.activities.support.reports.ReportedContentActivity;

import functions.Function0;

public final class ActivityStoreProvider implements Function0 {
   public final int kind;
   public final ReportedContentActivity activity;

   public ActivityStoreProvider(ReportedContentActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      switch (kind) {
         case 0:
            ViewModelStore store = activity.getViewModelStore();
            return store;
         case 1:
            CreationExtras extras = activity.getDefaultViewModelCreationExtras();
            return extras;
         case 2:
            ViewModelStore store2 = activity.getViewModelStore();
            return store2;
         case 3:
            CreationExtras extras3 = activity.getDefaultViewModelCreationExtras();
            return extras3;
         case 4:
            ViewModelStore store4 = activity.getViewModelStore();
            return store4;
         case 5:
            CreationExtras extras5 = activity.getDefaultViewModelCreationExtras();
            return extras5;
         case 6:
            ViewModelStore store6 = activity.getViewModelStore();
            return store6;
         case 7:
            CreationExtras extras7 = activity.getDefaultViewModelCreationExtras();
            return extras7;
         case 8:
            ViewModelStore store8 = activity.getViewModelStore();
            return store8;
         // Catches every value not listed, not just 9, so an unexpected kind silently yields
         // extras rather than failing.
         default:
            CreationExtras defaultExtras = activity.getDefaultViewModelCreationExtras();
            return defaultExtras;
      }
   }
}
