/*
 * Subclasses the AndroidX FileProvider and adds nothing, so it serves files exactly as
 * FileProvider does.
 */
package com.syvetor.business.fileprovider;

import androidx.core.content.FileProvider;

public class VipGiftFileProvider extends FileProvider {
}
