/*
 * A BaseMessage specialised to String, created with or without an int type code.
 */
package com.syvetor.business.push;

import unnamed.BaseMessage;

public class PushStringMessage extends BaseMessage<String> {

  public static final int TYPE_DEFAULT = 1;
  public PushStringMessage(){

  }

  public PushStringMessage(int type) {
    super(type);
  }
}
