/*
 * Extends the raw CompletionHandler type without adding members; @Keep stops code shrinking from
 * removing it.
 */
package com.syvetor.business.cocos.bridge;

import androidx.annotation.Keep;

import wendu.dsbridge.CompletionHandler;

@Keep
public interface CocosCompletionHandler extends CompletionHandler {
}
