/*
 * Stand-in for the UC channel SDK (not part of this project): its answer to a call, a status
 * code with data.
 */
package cn.uc.gamesdk.sa.iface.open;

public interface UCCallbackListener<T> {
    void callback(int statuscode, T data);
}
