/*
 * Stand-in for the UC pay SDK (not part of this project): how it answers a call.
 */
package cn.uc.paysdk.face.commons;

public interface SDKCallbackListener {
    void onSuccessful(int statuscode, Response response);

    void onErrorResponse(SDKError error);
}
