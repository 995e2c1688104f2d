/*
 * Forms a chain of URL handlers. Each link first tries its own handleLaunchDialog and, when that
 * returns false, passes the same context and URL to its successor. handle returns true once some
 * link accepts the URL and false when the last link declines. Links are joined with setNext before
 * handle is called.
 */
package unnamed;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;

public abstract class BaseUrlHandler implements UrlHandler {

    /**
     * 下一个处理器对象
     */
    protected UrlHandler next;

    @Override
    public boolean handle(Context context, final String url) {
        long startTime = System.currentTimeMillis();
        // A true result ends the walk here, so handlers after this one never see the URL.
        if (handleLaunchDialog(context, url)) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1698136091897L){
                System.out.println(duration +StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // With a successor, its answer is returned as is; without one, false means the whole chain
        // declined.
        if (null != next) {
            boolean b = next.handle(context,url);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1698136091897L){
                System.out.println(duration +StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return b;
        } else {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1698136091897L){
                System.out.println(duration +StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * 设置下一个处理器
     */
    @Override
    public void setNext(UrlHandler next) {
        long startTime = System.currentTimeMillis();
        // Replaces any earlier successor, so the links that hung off the old one are no longer
        // reached from here.
        this.next = next;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1698136091897L){
            System.out.println(duration +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取下一个处理器
     */
    @Override
    public UrlHandler getNext() {
        long startTime = System.currentTimeMillis();
        UrlHandler nextHandler = this.next;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1698136091897L){
            System.out.println(duration +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nextHandler;
    }

    /**
     * 执行任务，返回 true 表示已处理
     */
    public abstract boolean handleLaunchDialog(Context context, String url);

}
