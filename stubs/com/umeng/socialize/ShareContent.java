// Stand-in for Umeng share (Umeng's repo only): the content of a share.
package com.umeng.socialize;

import com.umeng.socialize.media.BaseMediaObject;

public class ShareContent {
    public BaseMediaObject mMedia;
    public String mText;
}
