package com.google.android.ump;

/** Stand-in for Google UMP (User Messaging Platform): no consent service is reachable here; it shows no form and gathers no consent. */
public class FormError {
  private final int errorCode;
  private final String message;

  public FormError(int errorCode, String message) {
    this.errorCode = errorCode;
    this.message = message;
  }

  public int getErrorCode() { return errorCode; }
  public String getMessage() { return message; }
}
