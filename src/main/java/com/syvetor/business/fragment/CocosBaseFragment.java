/*
 * Layout fragment that implements BackPressCallback so a Cocos bridge can switch two behaviours:
 * taking over the back button, and being told about resume and pause. Each notification is an
 * event sent through CocosBridge's callback, wrapped in a task and passed to runTask, which posts
 * it to the main thread.
 */
package com.syvetor.business.fragment;

import com.syvetor.vipgift.StringDecoder;

import unnamed.BackPressCallback;
import unnamed.CocosBridge;
import unnamed.MainThreadDispatcher;

public abstract class CocosBaseFragment extends LayoutBaseFragment implements BackPressCallback {

  protected boolean takeOverBackPressed; //接管backPressed事件
  /**
   * On by default, unlike takeOverBackPressed, so resume and pause events are sent until
   * callbackWhenResumAndPause(false) is called.
   */
  protected boolean callbackWhenResumAndPause = true;

  @Override
  public void callbackWhenResumAndPause(boolean enable){
    callbackWhenResumAndPause = enable;
  }

  @Override
  public void enableOnBackPressed(boolean enable){
    takeOverBackPressed = enable;
  }

  @Override
  public boolean onBackPressed() {
    // When taken over, the press is consumed by returning true, and the event is posted rather
    // than sent inline.
    if(takeOverBackPressed) {
      runTask(() -> CocosBridge.getInstance().getCallback().sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{})));
      return true;
    } else {
      // Falls back to LayoutBaseFragment, which returns false.
      return super.onBackPressed();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    if(callbackWhenResumAndPause) {
      runTask(() -> CocosBridge.getInstance().getCallback().sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if(callbackWhenResumAndPause) {
      runTask(() -> CocosBridge.getInstance().getCallback().sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }
  }

  /**
   * Every bridge event in this class goes through this hook, so subclasses can change how events
   * are dispatched.
   */
  protected void runTask(Runnable task) {
    MainThreadDispatcher.postMain(task);
  }

}
