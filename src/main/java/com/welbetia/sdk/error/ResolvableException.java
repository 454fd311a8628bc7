/*
 * SdkException variant that can carry an Intent. When an Intent is set, getMessage() returns a
 * fixed credentials prompt instead of the superclass message.
 */
package com.welbetia.sdk.error;

import android.content.Intent;

import com.welbetia.sdk.status.Status;

public final class ResolvableException extends SdkException {

  private Intent mResolutionIntent;

  public ResolvableException() {
    super();
  }

  public ResolvableException(String message) {
    super(message);
  }

  public ResolvableException(String message, Exception exception) {
    super(message, exception);
  }

  /**
   * Only this constructor sets the intent; the others leave getResolutionIntent() returning null.
   */
  public ResolvableException(Intent resolutionIntent) {
    super();

    mResolutionIntent = resolutionIntent;
  }

  public ResolvableException(Status status) {
    super(status);
  }

  public Intent getResolutionIntent() {
    return mResolutionIntent;
  }

  @Override
  public String getMessage() {
    if (mResolutionIntent != null) {
      return "User needs to (re)enter credentials.";
    }
    return super.getMessage();
  }
}
