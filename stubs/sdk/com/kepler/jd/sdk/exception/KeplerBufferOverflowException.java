// Stand-in for the JD Kepler SDK's checked exception (KeplerBufferOverflowException); the stand-in never throws it.
package com.kepler.jd.sdk.exception;

public class KeplerBufferOverflowException extends Exception {
}
