/*
 * Builds a debug panel from the state held by a debug checker and hands it to the debug tools. The
 * constructor gets the checker from c.m() and passes it the activity. showDebugModel then wraps
 * four setting-copy items in a DebugModel. Each item pairs a title with text that is built when
 * its defaultValue is called. Three items format the checker's h entries one per line. The fourth
 * reports the value of b.b().
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.debug.check.c;
import com.telmeno.core.debug.check.h;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemCopyFac;
import com.telmeno.core.standard.b;

class CheckShowDebug {

    /**
     * Final and set only in the constructor, so it is never null by the time any item reads its
     * entry lists.
     */
    private final c debugChecker;

    public CheckShowDebug(Activity activity) {
        debugChecker = c.m();
        debugChecker.a(activity);
    }


    /**
     * Items are appended in the order they are built, so the panel shows them in that order. Each
     * item reads the checker again each time its value is requested, not once here.
     */
    void showDebugModel() {

        DebugModelItem debugModelItem = new DebugModelItemCopyFac().b(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String defaultValue() {
                // Each entry adds a leading newline and then either c alone or a, a separator and
                // c. For entries (a="x", c="y") and (a empty, c="z") the text is "\nx<sep>y\nz",
                // and trim drops the first newline. On an empty list the result is "".
                StringBuilder stringBuilder = new StringBuilder();
                for (h debugItem : debugChecker.p()) {
                    if(TextUtils.isEmpty(debugItem.a)){
                        stringBuilder.append('\n');
                        stringBuilder.append(debugItem.c);
                    }else{
                        stringBuilder.append('\n');
                        stringBuilder.append(debugItem.a);
                        // The separator is decoded again for every entry that has a non-empty a.
                        stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        stringBuilder.append(debugItem.c);
                    }
                }
                return stringBuilder.toString().trim();
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });

        DebugModelItem debugModelItem1 = new DebugModelItemCopyFac().b(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String defaultValue() {
                // No formatting is applied, so the panel shows b.b() exactly as it is returned.
                return b.b();
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });

        DebugModelItem debugModelItem2 = new DebugModelItemCopyFac().b(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String defaultValue() {
                StringBuilder stringBuilder = new StringBuilder();
                for (h debugItem : debugChecker.o()) {
                    // This item keeps only entries whose b equals Integer.MIN_VALUE. The item
                    // below keeps the rest, so each entry of o() shows in exactly one of the two.
                    if(debugItem.b != Integer.MIN_VALUE){
                        continue;
                    }
                    if(TextUtils.isEmpty(debugItem.a)){
                        stringBuilder.append('\n');
                        stringBuilder.append(debugItem.c);
                    }else{
                        stringBuilder.append('\n');
                        stringBuilder.append(debugItem.a);
                        stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        stringBuilder.append(debugItem.c);
                    }
                }
                return stringBuilder.toString().trim();
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });

        DebugModelItem debugModelItem3 = new DebugModelItemCopyFac().b(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String defaultValue() {
                StringBuilder stringBuilder = new StringBuilder();
                for (h debugItem : debugChecker.o()) {
                    // This skips the marker entries kept by the item above. Its line formatting
                    // and trim match the other lists.
                    if(debugItem.b == Integer.MIN_VALUE){
                        continue;
                    }
                    if(TextUtils.isEmpty(debugItem.a)){
                        stringBuilder.append('\n');
                        stringBuilder.append(debugItem.c);
                    }else{
                        stringBuilder.append('\n');
                        stringBuilder.append(debugItem.a);
                        stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        stringBuilder.append(debugItem.c);
                    }

                }
                return stringBuilder.toString().trim();
            }



            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });



        // The model's title and the context both come from here. Reordering the appendItem calls
        // reorders the panel.
        DebugModel debugModel  = DebugModel.newDebugModel(Utils.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{})).appendItem(debugModelItem).appendItem(debugModelItem1).appendItem(debugModelItem2).appendItem(debugModelItem3);
        com.telmeno.core.debugtools.c.a(Utils.getApp()).b(debugModel).g();


    }
}
