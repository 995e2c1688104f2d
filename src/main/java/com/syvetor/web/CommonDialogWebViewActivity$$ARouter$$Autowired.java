/*
 * Copies launch-intent extras into a CommonDialogWebViewActivity when ARouter injects it. inject
 * casts the target, then reads four booleans and two strings under decoded keys. Each read keeps
 * the field's current value as its default when the extra is absent.
 */
package com.syvetor.web;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.vipgift.StringDecoder;

public class CommonDialogWebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if any other object is passed as target.
    CommonDialogWebViewActivity substitute = (CommonDialogWebViewActivity)target;
    substitute.usePost = substitute.getIntent().getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), substitute.usePost);
    substitute.withHead = substitute.getIntent().getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), substitute.withHead);
    substitute.takeOverBackPressed = substitute.getIntent().getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), substitute.takeOverBackPressed);
    substitute.callbackWhenResumAndPause = substitute.getIntent().getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), substitute.callbackWhenResumAndPause);
    // getExtras() can return null, and then the string fields are left as they were; the boolean
    // reads need no such check because getBooleanExtra falls back to its default itself.
    substitute.data = substitute.getIntent().getExtras() == null ? substitute.data : substitute.getIntent().getExtras().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), substitute.data);
    substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), substitute.url);
  }
}
