/*
 * Stand-in for the UC pay SDK (not part of this project): an answer of the SDK, a type
 * (TYPE_INIT for pay init, TYPE_PAY for a pay result) with its data.
 */
package cn.uc.paysdk.face.commons;

public class Response {
    public static final int TYPE_INIT = 100;
    public static final int TYPE_PAY = 101;
    private final int mType;
    private final String mData;
    private String mMessage;

    public Response(int type, String data) {
        this.mType = type;
        this.mData = data;
    }

    public int getType() {
        return mType;
    }

    public String getData() {
        return mData;
    }

    public void setMessage(String message) {
        this.mMessage = message;
    }

    @Override
    public String toString() {
        return "Response[type=" + mType + ", message=" + mMessage + ", data=" + mData + "]";
    }
}
