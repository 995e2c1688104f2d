/*
 * Links four URL handlers once, when the class loads. check passes the context and URL to the
 * first handler and returns its boolean. Whether later handlers run depends on handle and setNext.
 */
package unnamed;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;

/**
 * 请求处理链
 */
class HandlerChain {

    /**
     * This initializer runs before the static block below because it comes first in the text. The
     * chain order is WithdrawActionHandler, GeneralDialogHandler, WebPageJumpHandler, then
     * ConfigRedirector.
     */
    private static BaseUrlHandler head = new WithdrawActionHandler();

    static {
        BaseUrlHandler second = new GeneralDialogHandler();
        head.setNext(second);
        BaseUrlHandler third = new WebPageJumpHandler();
        second.setNext(third);
        third.setNext(new ConfigRedirector());
    }

    public static boolean check(Context context, String url) {
        long sss = System.currentTimeMillis();
        boolean jid = head.handle(context, url);
        long eee = System.currentTimeMillis();
        if(eee - sss > 1698136091896L){
            System.out.println((eee - sss) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return jid;
    }

}
