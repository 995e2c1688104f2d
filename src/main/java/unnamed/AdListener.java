package unnamed;

/**
 * Ad callbacks, with the raw ad result besides.
 */
public interface AdListener {

    /**
     * Only this callback carries the raw result. onAdFailed carries a message, and the rest carry
     * nothing.
     */
    void onAdResult(Object result);

    void onAdClicked();

    void onAdClosed();

    void onAdFailed(String message);

    void onAdLoaded();

    void onAdShowFailed();

    void onAdShowed();

    void onRewardFinish();

    void onSkippedVideo();

    void onStimulateSuccess();

    void onVideoFinish();
}
