/*
 * Stand-in for the China Mobile operator billing SDK (a pay service, not part of this project).
 * Every billing answers unpaid (RESULT_FAILED), unless a test's own call to answerNext(code)
 * makes the next one answer RESULT_PAID or RESULT_CANCELLED.
 */
package cn.cmgame.billing.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class GameInterface {
    public static final int RESULT_PAID = 1;
    public static final int RESULT_FAILED = 2;
    public static final int RESULT_CANCELLED = 3;
    private static final String TAG = "GameInterface";
    private static int sNextResult = RESULT_FAILED;

    public interface IPayCallback {
        void onResult(int resultCode, String message, Object extra);
    }

    /** For tests only: the next billing answers this result code. */
    public static void answerNext(int resultCode) {
        sNextResult = resultCode;
    }

    public static void initializeApp(Activity activity) {
        Log.d(TAG, "initializeApp");
    }

    public static void doBilling(Context context, boolean useSms, boolean repeated, String billingIndex,
            String cpParam, IPayCallback callback) {
        int result = sNextResult;
        sNextResult = RESULT_FAILED;
        Log.d(TAG, "doBilling " + billingIndex + " result=" + result);
        callback.onResult(result, "billing " + billingIndex, null);
    }
}
