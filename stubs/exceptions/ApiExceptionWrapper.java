/*
 * Stand-in for Play services' ApiException: a failure carrying its Status.
 */
package exceptions;

import com.google.android.gms.common.api.Status;

public final class ApiExceptionWrapper extends Exception {
    public final Status status;

    public ApiExceptionWrapper(Status status) {
        super(status.statusCode + ": " + status.statusMessage);
        this.status = status;
    }
}
