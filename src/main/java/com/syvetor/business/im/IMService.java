/*
 * ARouter provider interface with two calls, one to connect to IM and one to disconnect.
 */
package com.syvetor.business.im;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IMService extends IProvider {

    void connectIM();

    void disconnectIM();

}
