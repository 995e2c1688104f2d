/*
 * Decorates a ViewStyle so each delegated call is timed with the wall clock; when a call takes
 * longer than the fixed threshold, its duration in milliseconds is printed to standard output. The
 * wrapped call's result is returned unchanged.
 */
package unnamed;

import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.view.style.ViewStyle;

public class TimingViewStyleWrapper extends AdViewWrapper implements ViewStyle {
    /**
     * The same object handed to the superclass, kept typed as ViewStyle so the timed methods can
     * delegate to it.
     */
    protected final ViewStyle wrappedStyle;

    public TimingViewStyleWrapper(ViewStyle onlineAdItemView) {
        super(onlineAdItemView);
        this.wrappedStyle = onlineAdItemView;
    }

    @Override
    public TextView getTextView() {
        long start = System.currentTimeMillis();
        TextView res = this.wrappedStyle.getTextView();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1698136093824L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public void applyStyle(int index) {
        long start = System.currentTimeMillis();
        this.wrappedStyle.applyStyle(index);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1698136093824L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
