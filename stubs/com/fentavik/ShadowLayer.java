// Stand-in for the game's C++ side, which the engine loads and which is not here: a Robolectric
// shadow of the activity Layer for its native methods, registered in robolectric.properties. It
// keeps each call that it receives, in order; cgetTimer answers the seconds since the game
// started, when this shadow was first loaded.
package com.fentavik;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@Implements(Layer.class)
public class ShadowLayer extends ShadowActivity {
    public static final List<String> calls = new ArrayList<>();
    private static final long started = System.nanoTime();

    @Implementation
    protected static int cgetTimer() {
        calls.add("cgetTimer");
        return (int) ((System.nanoTime() - started) / 1000000000L);
    }

    @Implementation
    protected static void cactive() {
        calls.add("cactive");
    }

    @Implementation
    protected static void cinfinate() {
        calls.add("cinfinate");
    }

    @Implementation
    protected static int cpay(int coin, int flag) {
        calls.add("cpay " + coin + " " + flag);
        return 0;
    }
}
