/*
 * Stand-in for the UC pay SDK (not part of this project): an error it reports.
 */
package cn.uc.paysdk.face.commons;

public class SDKError {
    private final String mMessage;

    public SDKError(String message) {
        this.mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }
}
