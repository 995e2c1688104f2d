// Stand-in for the Cocos game module's GameCallback (the game engine is not rebuilt): keeps the events the game page sends.
package com.syvetor.business.router.cocos;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import unnamed.CocosBridge;

public class GameCallbackImpl implements CocosBridge.GameCallback {
    public static final List<String> sentEvents = new ArrayList<>();

    @Override
    public void init(Context context) {
    }

    @Override
    public void sendEvent(String event) {
        sentEvents.add(event);
    }
}
