/*
 * Fills ShareActivity's sharecontent field from the launching intent's extras when the activity is
 * injected, keeping the field's initial value when no extras are present.
 */
package com.syvetor.business.share;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.vipgift.StringDecoder;

public class ShareActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShareActivity substitute = (ShareActivity)target;
    // Reads the string under a decoded key; if extras exist but lack the key, the current
    // sharecontent is passed back as the default, so the field's value is kept.
    substitute.sharecontent = substitute.getIntent().getExtras() == null ? substitute.sharecontent : substitute.getIntent().getExtras().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), substitute.sharecontent);
  }
}
