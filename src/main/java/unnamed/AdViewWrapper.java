/*
 * Wraps a native-ad renderer so that its container sits inside a GDT NativeAdContainer, and passes
 * every other render call to the delegate. The constructor puts the wrapper into the view tree at
 * the original container's place. getAdContainer then returns the wrapper instead of the
 * delegate's container. Each method measures its body in milliseconds and prints the duration with
 * a decoded suffix only when it exceeds a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.view.style.AdRender;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

public class AdViewWrapper implements AdRender {

    /**
     * Supplies every view and setting except the container that this class hands out.
     */
    protected final INativeAdRender delegate;
    /**
     * Created in the constructor; the delegate's original container is the child added to it here.
     */
    protected final NativeAdContainer container;

    public AdViewWrapper(INativeAdRender delegate) {
        this.delegate = delegate;
        //用GDT的NativeAdContainer包裹原容器
        ViewGroup originContainer = delegate.getAdContainer();
        // Built on the original container's context.
        container = new NativeAdContainer(originContainer.getContext());
        // Only an attached container is moved out of its parent; a detached one is just wrapped
        // and keeps its own layout params.
        if (originContainer.getParent() != null) {
            ViewGroup preParent = (ViewGroup) originContainer.getParent();
            // The index is read before removal so the wrapper takes the exact slot; a container at
            // index 2 leaves the wrapper at index 2.
            int index = preParent.indexOfChild(originContainer);
            // Removal must come before the later addView into the wrapper, because Android rejects
            // adding a view that still has a parent.
            preParent.removeView(originContainer);
            // The wrapper takes over the original layout params, so it fills the same space the
            // container did.
            preParent.addView(container, index, originContainer.getLayoutParams());
            // The original container now fills the wrapper, instead of keeping params that were
            // meant for its old parent.
            originContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        container.addView(originContainer);
    }

    @Override
    public void setShowBannerImage(boolean enable) {
        // Timing pattern shared by all methods here: elapsed milliseconds around the call, printed
        // only past the constant threshold.
        long startTime = System.currentTimeMillis();
        delegate.setShowBannerImage(enable);
        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1698136093825L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @NonNull
    public View getCloseBtn() {
        long startTime = System.currentTimeMillis();
        // The close button comes from the delegate unchanged; only the container is replaced by
        // this class.
        View result = delegate.getCloseBtn();
        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1698136093825L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int result = delegate.getLayoutId();
        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1698136093825L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getTitleTV() {
        long startTime = System.currentTimeMillis();
        TextView result = delegate.getTitleTV();
        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1698136093825L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public <T extends ViewGroup> T getAdContainer() {
        long startTime = System.currentTimeMillis();
        // Returns the wrapper, not the delegate's container, so callers attach ads to the
        // NativeAdContainer.
        ViewGroup result = container;
        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1698136093825L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Unchecked cast: if a caller asks for a T that NativeAdContainer is not, a
        // ClassCastException is thrown where the result is assigned.
        return (T)result;
    }

    @Override
    public ImageView getIconIV() {
        long startTime = System.currentTimeMillis();
        ImageView result = delegate.getIconIV();
        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1698136093825L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup result = delegate.getBannerContainer();
        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1698136093825L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Context getContext() {
        long startTime = System.currentTimeMillis();
        Context result = delegate.getContext();
        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1698136093825L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void setNativeData(BaseAdView<?> baseAdView) {
        long startTime = System.currentTimeMillis();
        // Ad data goes straight to the delegate; the wrapper does not read it.
        delegate.setNativeData(baseAdView);
        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1698136093825L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        // Click, icon, tag, banner and text views all come unchanged from the delegate.
        View result = delegate.getClickView();
        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1698136093825L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getAdTagIV() {
        long startTime = System.currentTimeMillis();
        ImageView result = delegate.getAdTagIV();
        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1698136093825L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void setEnableDownloadListener(boolean enable) {
        long startTime = System.currentTimeMillis();
        delegate.setEnableDownloadListener(enable);
        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1698136093825L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getDesTV() {
        long startTime = System.currentTimeMillis();
        TextView result = delegate.getDesTV();
        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1698136093825L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getBannerIV() {
        long startTime = System.currentTimeMillis();
        ImageView result = delegate.getBannerIV();
        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1698136093825L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getBtnTV() {
        long startTime = System.currentTimeMillis();
        TextView result = delegate.getBtnTV();
        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1698136093825L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void setShowCloseBtn(boolean enable) {
        long startTime = System.currentTimeMillis();
        // The wrapper adds no views of its own, so close-button visibility is handled entirely by
        // the delegate.
        delegate.setShowCloseBtn(enable);
        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1698136093825L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
