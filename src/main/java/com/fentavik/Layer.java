/*
 * Cocos2d-x activity base that exposes four native functions through public static wrappers. It
 * also holds the static instance field that the c2d_ methods read.
 */
package com.fentavik;

import org.cocos2dx.lib.Cocos2dxActivity;

public class Layer extends Cocos2dxActivity {

    static native int cgetTimer();
    public static int getTimer() {
        return cgetTimer();
    }
    static native void cactive();
    public static void active() {
        cactive();
    }
    static native void cinfinate();
    public static void infinate() {
        cinfinate();
    }
    static native int cpay(int coin, int flag);
    /**
     * The int returned by cpay is dropped, so callers of pay get no result back.
     */
    public static void pay(int coin, int flag) {
        cpay(coin, flag);
    }
    public Layer() {
    }
    /**
     * Null until Fentavik.onCreate stores the running activity here.
     */
    static Fentavik instance = null;
}
