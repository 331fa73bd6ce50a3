/*
 * Stand-in for the UC channel SDK (not part of this project): the activity life-cycle stages
 * that the game reports to it.
 */
package cn.uc.gamesdk.sa.iface.open;

public enum ActivityLifeCycle {
    LIFE_ON_CREATE, LIFE_ON_RESUME, LIFE_ON_PAUSE
}
