/*
 * ARouter provider that launches a game by app key and offers a release call.
 */
package com.syvetor.business.router.cocos;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ICocosService extends IProvider {
    void launchGame(String appKey);

    void release();
}
