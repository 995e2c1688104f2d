// Stand-in for the Cocos game module's ICocosService (the game engine is not rebuilt): records the launch requests.
package com.syvetor.business.router.cocos;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CocosServiceImpl implements ICocosService {
    public static final List<String> launchedGames = Collections.synchronizedList(new ArrayList<>());

    @Override
    public void init(Context context) {
    }

    @Override
    public void launchGame(String appKey) {
        launchedGames.add(appKey);
    }

    @Override
    public void release() {
    }
}
