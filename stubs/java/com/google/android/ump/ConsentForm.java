package com.google.android.ump;

import android.app.Activity;

/** Stand-in for Google UMP (User Messaging Platform): no consent service is reachable here; it shows no form and gathers no consent. */
public interface ConsentForm {
  void show(Activity activity, OnConsentFormDismissedListener listener);

  interface OnConsentFormDismissedListener {
    void onConsentFormDismissed(FormError formError);
  }
}
