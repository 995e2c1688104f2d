/*
 * Fans each ad lifecycle callback out to an optional single listener and then to every non-null
 * entry of a listener list, in that order. Callbacks declared on IAdListener reach any receiver.
 * onAdExtraReward, onStimulateFail and the ErrorInfo form of onAdShowFailed reach only receivers
 * that also implement IAdListener2. The no-argument onAdShowFailed wraps a fixed error code into
 * an ErrorInfo and goes through the ErrorInfo path, so each receiver sees both show-failure forms.
 * The single listener can be swapped with setListener at any time, while the list reference is
 * fixed at construction.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;

import java.util.List;

public class AdListenerDispatcher implements IAdListener2 {
    /**
     * Optional primary receiver, notified before the list. It may be null, in which case only the
     * list is notified, and setListener can replace it.
     */
    private IAdListener listener;
    /**
     * The list given to the constructor, stored as is and iterated on every callback. A null list
     * or null entries are skipped, and changes its owner makes to the list show up in later
     * dispatches.
     */
    private final List<IAdListener> listeners;

    /**
     * Dispatcher with no primary receiver, so callbacks go only to the list until setListener
     * supplies one.
     */
    public AdListenerDispatcher(List<IAdListener> listeners) {
        this(null, listeners);
    }

    /**
     * Either argument may be null, since every dispatch method checks both before use.
     */
    public AdListenerDispatcher(IAdListener listener, List<IAdListener> listeners) {
        this.listener = listener;
        this.listeners = listeners;
    }

    /**
     * Replaces the primary receiver for all later callbacks. Passing null stops primary dispatch
     * without touching the list.
     */
    public void setListener(IAdListener listener) {
        long start = System.currentTimeMillis();
        this.listener = listener;
        long end = System.currentTimeMillis();
        if ((end - start) > 1698136091740L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClicked() {
        long start = System.currentTimeMillis();
        // The primary receiver always precedes the list, so it observes each event first. No
        // exception is caught, so a throw from any receiver ends the dispatch and later receivers
        // miss the event.
        if (listener != null) {
            listener.onAdClicked();
        }
        if (listeners != null) {
            for (IAdListener l : listeners) {
                if (l != null) {
                    l.onAdClicked();
                }
            }
        }
        long end = System.currentTimeMillis();
        if ((end - start) > 1698136091740L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClosed() {
        long start = System.currentTimeMillis();
        if (listener != null) {
            listener.onAdClosed();
        }
        if (listeners != null) {
            for (IAdListener l : listeners) {
                if (l != null) {
                    l.onAdClosed();
                }
            }
        }
        long end = System.currentTimeMillis();
        if ((end - start) > 1698136091740L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdExtraReward(com.telmeno.core.adcore.core.bean.a reward) {
        long start = System.currentTimeMillis();
        // Extra-reward events exist only on IAdListener2, so plain IAdListener receivers are
        // passed over here and in the list loop below without any notice.
        if (listener != null && listener instanceof IAdListener2) {
            ((IAdListener2) listener).onAdExtraReward(reward);
        }
        if (listeners != null) {
            for (IAdListener l : listeners) {
                if (l != null && l instanceof IAdListener2) {
                    ((IAdListener2) l).onAdExtraReward(reward);
                }
            }
        }
        long end = System.currentTimeMillis();
        if ((end - start) > 1698136091740L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdFailed(String s) {
        long start = System.currentTimeMillis();
        if (listener != null) {
            listener.onAdFailed(s);
        }
        if (listeners != null) {
            for (IAdListener l : listeners) {
                if (l != null) {
                    l.onAdFailed(s);
                }
            }
        }
        long end = System.currentTimeMillis();
        if ((end - start) > 1698136091740L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdLoaded() {
        long start = System.currentTimeMillis();
        if (listener != null) {
            listener.onAdLoaded();
        }
        if (listeners != null) {
            for (IAdListener l : listeners) {
                if (l != null) {
                    l.onAdLoaded();
                }
            }
        }
        long end = System.currentTimeMillis();
        if ((end - start) > 1698136091740L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdShowFailed() {
        long start = System.currentTimeMillis();
        // Builds a fixed error with code -500 and an empty message so the no-argument form can
        // reuse the ErrorInfo dispatch below.
        ErrorInfo info = new ErrorInfo();
        info.setCode(-500);
        info.setMessage("");
        // Calls this dispatcher's ErrorInfo overload, so each IAdListener2 receiver still gets
        // both the ErrorInfo and the no-argument callback.
        onAdShowFailed(info);
        long end = System.currentTimeMillis();
        if ((end - start) > 1698136091740L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdShowed() {
        long start = System.currentTimeMillis();
        if (listener != null) {
            listener.onAdShowed();
        }
        if (listeners != null) {
            for (IAdListener l : listeners) {
                if (l != null) {
                    l.onAdShowed();
                }
            }
        }
        long end = System.currentTimeMillis();
        if ((end - start) > 1698136091740L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onRewardFinish() {
        long start = System.currentTimeMillis();
        if (listener != null) {
            listener.onRewardFinish();
        }
        if (listeners != null) {
            for (IAdListener l : listeners) {
                if (l != null) {
                    l.onRewardFinish();
                }
            }
        }
        long end = System.currentTimeMillis();
        if ((end - start) > 1698136091740L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSkippedVideo() {
        long start = System.currentTimeMillis();
        if (listener != null) {
            listener.onSkippedVideo();
        }
        if (listeners != null) {
            for (IAdListener l : listeners) {
                if (l != null) {
                    l.onSkippedVideo();
                }
            }
        }
        long end = System.currentTimeMillis();
        if ((end - start) > 1698136091740L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStimulateFail(ErrorInfo errorInfo) {
        long start = System.currentTimeMillis();
        // Like onAdExtraReward, stimulate failures reach only IAdListener2 receivers, whereas
        // onStimulateSuccess below reaches every IAdListener.
        if (listener != null && listener instanceof IAdListener2) {
            ((IAdListener2) listener).onStimulateFail(errorInfo);
        }
        if (listeners != null) {
            for (IAdListener l : listeners) {
                if (l != null && l instanceof IAdListener2) {
                    ((IAdListener2) l).onStimulateFail(errorInfo);
                }
            }
        }
        long end = System.currentTimeMillis();
        if ((end - start) > 1698136091740L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStimulateSuccess() {
        long start = System.currentTimeMillis();
        // Success is part of the base interface, so every non-null receiver is told, including
        // those that never get onStimulateFail.
        if (listener != null) {
            listener.onStimulateSuccess();
        }
        if (listeners != null) {
            for (IAdListener l : listeners) {
                if (l != null) {
                    l.onStimulateSuccess();
                }
            }
        }
        long end = System.currentTimeMillis();
        if ((end - start) > 1698136091740L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onVideoFinish() {
        long start = System.currentTimeMillis();
        if (listener != null) {
            listener.onVideoFinish();
        }
        if (listeners != null) {
            for (IAdListener l : listeners) {
                if (l != null) {
                    l.onVideoFinish();
                }
            }
        }
        long end = System.currentTimeMillis();
        if ((end - start) > 1698136091740L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdShowFailed(ErrorInfo errorInfo) {
        long start = System.currentTimeMillis();
        if (listener != null) {
            // An IAdListener2 receiver hears about one failure twice: first with the error
            // details, then through the plain no-argument callback. A receiver that handles both
            // forms has to avoid processing the failure twice.
            if (listener instanceof IAdListener2) {
                ((IAdListener2) listener).onAdShowFailed(errorInfo);
            }
            // This calls the receiver's no-argument form, not this class's, so it does not
            // re-enter the -500 wrapper above.
            if (listener != null) {
                listener.onAdShowFailed();
            }
        }
        if (listeners != null) {
            for (IAdListener l : listeners) {
                if (l != null) {
                    if (l instanceof IAdListener2) {
                        ((IAdListener2) l).onAdShowFailed(errorInfo);
                    }
                    // Plain IAdListener entries get only this call, so the error details never
                    // reach them.
                    l.onAdShowFailed();
                }
            }
        }
        long end = System.currentTimeMillis();
        if ((end - start) > 1698136091740L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
