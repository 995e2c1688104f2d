// Stand-in for the maker's SDK (com.telmeno.core): the real-name verified dialog (shows nothing).
package com.telmeno.core.support.verified.dialogs;

import com.telmeno.core.support.login.dialogs.BaseAntiDialog;

public class VerifiedDialog extends BaseAntiDialog {
}
