package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for Google UMP (User Messaging Platform): no consent service is reachable here; it
 * shows no form and gathers no consent. Consent info reports NOT_REQUIRED with no form available,
 * and asking for a form reports a FormError.
 */
public final class UserMessagingPlatform {
  private UserMessagingPlatform() {}

  private static final FormError NO_FORM = new FormError(1, "No consent form (stand-in)");

  public static ConsentInformation getConsentInformation(Context context) {
    return new ConsentInformation() {
      @Override public int getConsentStatus() { return ConsentStatus.NOT_REQUIRED; }
      @Override public boolean canRequestAds() { return true; }
      @Override public boolean isConsentFormAvailable() { return false; }
      @Override public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
          OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        // onSuccess is called at once and params are ignored, where the real update is an
        // asynchronous network request.
        onSuccess.onConsentInfoUpdateSuccess();
      }
    };
  }

  public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
      OnConsentFormLoadFailureListener onFailure) {
    onFailure.onConsentFormLoadFailure(NO_FORM);
  }

  public static void loadAndShowConsentFormIfRequired(Activity activity,
      ConsentForm.OnConsentFormDismissedListener listener) {
    listener.onConsentFormDismissed(null);
  }

  public static void showPrivacyOptionsForm(Activity activity,
      ConsentForm.OnConsentFormDismissedListener listener) {
    listener.onConsentFormDismissed(NO_FORM);
  }

  public interface OnConsentFormLoadSuccessListener { void onConsentFormLoadSuccess(ConsentForm consentForm); }
  public interface OnConsentFormLoadFailureListener { void onConsentFormLoadFailure(FormError formError); }
}
