package com.google.android.ump;

import android.app.Activity;

/** Stand-in for Google UMP (User Messaging Platform): no consent service is reachable here; it shows no form and gathers no consent. */
public interface ConsentInformation {
  int getConsentStatus();
  boolean canRequestAds();
  boolean isConsentFormAvailable();
  void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
      OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure);

  final class ConsentStatus {
    public static final int UNKNOWN = 0;
    public static final int NOT_REQUIRED = 1;
    public static final int REQUIRED = 2;
    public static final int OBTAINED = 3;
  }

  interface OnConsentInfoUpdateSuccessListener { void onConsentInfoUpdateSuccess(); }
  interface OnConsentInfoUpdateFailureListener { void onConsentInfoUpdateFailure(FormError formError); }
}
