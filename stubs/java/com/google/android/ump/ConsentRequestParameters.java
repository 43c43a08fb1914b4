package com.google.android.ump;

/** Stand-in for Google UMP (User Messaging Platform): no consent service is reachable here; it shows no form and gathers no consent. */
public class ConsentRequestParameters {
  private ConsentRequestParameters() {}

  public static class Builder {
    /**
     * The flag is dropped, while the real parameters send it with the consent request.
     */
    public Builder setTagForUnderAgeOfConsent(boolean underAge) { return this; }
    public ConsentRequestParameters build() { return new ConsentRequestParameters(); }
  }
}
