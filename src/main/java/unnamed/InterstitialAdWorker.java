package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import com.syvetor.vipgift.StringDecoder;

import org.json.JSONObject;

/**
 * Adapter for the com.qq.e unified interstitial SDK that is driven through the inherited loader
 * lifecycle. loadAd creates and starts a full-screen ad, and the SDK callbacks are relayed to
 * adListener. doShow displays the loaded ad, and the notifyBid methods report the bidding outcome
 * back to the same SDK object. The advertiser JSON is read out of the SDK's internal fields by
 * reflection, so it is only reachable after a load has created interstitialAD.
 */
public class InterstitialAdWorker extends BiddingRewardVideoLoader {

	/**
	 * Stays null until loadAd gets past its activity check, and each new load replaces it.
	 * destroy, doShow and both bid notifications null-check it, but fetchAdInfo and the SDK
	 * callbacks use it directly.
	 */
	private UnifiedInterstitialAD interstitialAD;

	/**
	 * Passes every argument straight to the base loader; this class keeps no state of its own
	 * beyond the SDK ad object.
	 */
	public InterstitialAdWorker(Context ctx, AdSource adRequestInfo, PositionConfigBean.PositionConfigItem adId,
								IAdListener listener, AdWorkerParams params, String extra) {
		super(ctx, adRequestInfo, adId, listener, params, extra);
	}


	// Walks the SDK's internal objects by reflection to reach the advertiser info JSON.
	protected JSONObject fetchAdInfo() throws Throwable {
		// Follows a chain of five private field reads, each starting from the object the previous
		// read returned. The first read looks up the field on the grandparent class of the ad, the
		// middle three on each object's own runtime class, and the last on the superclass of the
		// fourth object's class. Nothing is caught here, so a null interstitialAD or any missing
		// field throws to getAdvertisersInformation, which declares Throwable and passes it on.
		long startTime = System.currentTimeMillis();
		UnifiedInterstitialAD ad = interstitialAD;
		Object first = ReflectUtil.getFieldValue(ad, ad.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
		Object second = ReflectUtil.getFieldValue(first, first.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

		Object third = ReflectUtil.getFieldValue(second, second.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

		Object fourth = ReflectUtil.getFieldValue(third, third.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
		// The final field value is cast to JSONObject, so a field holding any other type ends the
		// chain with a ClassCastException.
		JSONObject info = (JSONObject) ReflectUtil.getFieldValue(fourth, fourth.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1698136093832L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return info;
	}


	@Override
	public void destroy() {
		long startTime = System.currentTimeMillis();
		// The base loader is torn down first and then the SDK ad. The interstitialAD reference is
		// not cleared afterwards, so the null checks elsewhere still see the destroyed instance.
		super.destroy();
		if (interstitialAD != null) {
			interstitialAD.destroy();
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1698136093832L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	protected void doShow(Activity activity) {
		long startTime = System.currentTimeMillis();
		// Only the null check guards the show, not loadSucceed. Calling this after loadAd but
		// before onADReceive still reaches showFullScreenAD.
		if (interstitialAD != null) {
			interstitialAD.showFullScreenAD(activity);
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1698136093832L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	protected Object getAdvertisersInformation() throws Throwable{
		long startTime = System.currentTimeMillis();
		// Only adds the timing wrapper around fetchAdInfo; any reflection failure propagates
		// unchanged to the caller.
		JSONObject result = fetchAdInfo();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1698136093832L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	@Override
	public boolean isSupportCalculateECPM() {
		long startTime = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1698136093832L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		// Returns true unconditionally; the price it refers to is supplied in onADReceive through
		// updateEcpmPrice.
		return true;
	}

	@Override
	protected boolean isVideo() {
		long startTime = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1698136093832L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		// Returns true unconditionally, so this source is treated as video whatever creative the
		// SDK delivers.
		return true;
	}

	@Override
	protected void loadAd() {
		long startTime = System.currentTimeMillis();
		// The SDK constructor needs an activity, so without one the load is abandoned. Control
		// moves on with loadNext, the failure is recorded with the same message, and a toast
		// appears only in debug mode. The early return leaves interstitialAD as it was before this
		// call.
		if (getActivity() == null) {
			String message = StringDecoder.decode(new byte[]{}, new byte[]{});
			LogUtil.info(AD_LOG_TAG, message);
			loadNext();

			loadFailStat(message);
			if (AdCoreConfig.getInstance().isDebugMode()) {
				Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + " " + message, Toast.LENGTH_SHORT).show();
			}
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1698136093832L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return;
		}

		// A new listener is built for every load. Its callbacks read the interstitialAD field at
		// callback time rather than capturing the instance, so they see whichever ad object is
		// current when the SDK calls back.
		UnifiedInterstitialADListener adListenerImpl = new UnifiedInterstitialADListener() {
				@Override
				public void onADReceive() {
					long startTime = System.currentTimeMillis();
					LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

					// The eCPM, its level and the request id from the extra info are recorded
					// before loadSucceed and onAdLoaded. They are therefore in place by the time
					// the listener hears about the load.
					updateEcpmPrice(interstitialAD.getECPM(), interstitialAD.getECPMLevel());
					applyPlacementRequestId(interstitialAD.getExtraInfo());
					loadSucceed = true;
					if (adListener != null) {
						adListener.onAdLoaded();
					}
					// The media listener is attached only inside onADReceive, so any video events
					// fired before the ad is received never reach it. Of its callbacks, only
					// onVideoComplete is forwarded; the rest only log.
					interstitialAD.setMediaListener(new UnifiedInterstitialMediaListener() {
						@Override
						public void onVideoComplete() {
							long startTime = System.currentTimeMillis();
							LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
							if (adListener != null) {
								adListener.onVideoFinish();
							}
							long elapsed = System.currentTimeMillis() - startTime;
							if (elapsed > 1698136093832L) {
								System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
						}

						@Override
						public void onVideoError(AdError error) {
							long startTime = System.currentTimeMillis();
							String message = StringDecoder.decode(new byte[]{}, new byte[]{});

							// With a null error the log carries just the base message; otherwise
							// the SDK's message and code are appended. adListener is not notified
							// of video errors.
							if (error != null) {
								message = message + (StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorCode());
							}
							LogUtil.info(null, message);
							long elapsed = System.currentTimeMillis() - startTime;
							if (elapsed > 1698136093832L) {
								System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
						}

						@Override
						public void onVideoInit() {
							long startTime = System.currentTimeMillis();
							LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
							long elapsed = System.currentTimeMillis() - startTime;
							if (elapsed > 1698136093832L) {
								System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
						}

						@Override
						public void onVideoLoading() {
							long startTime = System.currentTimeMillis();
							LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
							long elapsed = System.currentTimeMillis() - startTime;
							if (elapsed > 1698136093832L) {
								System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
						}

						@Override
						public void onVideoPageClose() {
							long startTime = System.currentTimeMillis();
							LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
							long elapsed = System.currentTimeMillis() - startTime;
							if (elapsed > 1698136093832L) {
								System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
						}

						@Override
						public void onVideoPageOpen() {
							long startTime = System.currentTimeMillis();
							LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
							long elapsed = System.currentTimeMillis() - startTime;
							if (elapsed > 1698136093832L) {
								System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
						}

						@Override
						public void onVideoPause() {
							long startTime = System.currentTimeMillis();
							LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
							long elapsed = System.currentTimeMillis() - startTime;
							if (elapsed > 1698136093832L) {
								System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
						}

						@Override
						public void onVideoReady(long duration) {
							long startTime = System.currentTimeMillis();
							LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + duration);
							long elapsed = System.currentTimeMillis() - startTime;
							if (elapsed > 1698136093832L) {
								System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
						}

						@Override
						public void onVideoStart() {
							long startTime = System.currentTimeMillis();
							LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
							long elapsed = System.currentTimeMillis() - startTime;
							if (elapsed > 1698136093832L) {
								System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
						}
					});
					long elapsed = System.currentTimeMillis() - startTime;
					if (elapsed > 1698136093832L) {
						System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
				}

				@Override
				public void onADExposure() {
					long startTime = System.currentTimeMillis();
					LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
					if (adListener != null) {
						adListener.onAdShowed();
					}
					long elapsed = System.currentTimeMillis() - startTime;
					if (elapsed > 1698136093832L) {
						System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
				}

				@Override
				public void onADClicked() {
					long startTime = System.currentTimeMillis();
					LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
					if (adListener != null) {
						adListener.onAdClicked();
					}
					long elapsed = System.currentTimeMillis() - startTime;
					if (elapsed > 1698136093832L) {
						System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
				}

				@Override
				public void onADClosed() {
					long startTime = System.currentTimeMillis();
					LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
					if (adListener != null) {
						// onRewardFinish is sent on every close, before onAdClosed, whether or not
						// onVideoComplete fired first.
						adListener.onRewardFinish();
						adListener.onAdClosed();
					}
					long elapsed = System.currentTimeMillis() - startTime;
					if (elapsed > 1698136093832L) {
						System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
				}

				// Leaving the application is ignored entirely; adListener hears nothing.
				@Override
				public void onADLeftApplication() {
					long startTime = System.currentTimeMillis();
					long elapsed = System.currentTimeMillis() - startTime;
					if (elapsed > 1698136093832L) {
						System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
				}

				@Override
				public void onADOpened() {
					long startTime = System.currentTimeMillis();
					LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
					long elapsed = System.currentTimeMillis() - startTime;
					if (elapsed > 1698136093832L) {
						System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
				}

				@Override
				public void onNoAD(AdError error) {
					long startTime = System.currentTimeMillis();
					// The no-fill event is reported before the failure handling, with an empty
					// first argument and the values shown.
					reportEvent("", 0, 3);
					LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
					// This matches the order of the missing-activity branch: loadNext first, then
					// the failure stat. Here the stat text is the SDK error code joined with its
					// message.
					loadNext();
					loadFailStat(error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
					long elapsed = System.currentTimeMillis() - startTime;
					if (elapsed > 1698136093832L) {
						System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
				}

				@Override
				public void onRenderFail() {
					// Render results are neither logged nor forwarded; only onADReceive and onNoAD
					// decide success or failure for the load.
					long startTime = System.currentTimeMillis();
					long elapsed = System.currentTimeMillis() - startTime;
					if (elapsed > 1698136093832L) {
						System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
				}

				@Override
				public void onRenderSuccess() {
					long startTime = System.currentTimeMillis();
					long elapsed = System.currentTimeMillis() - startTime;
					if (elapsed > 1698136093832L) {
						System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
				}

				@Override
				public void onVideoCached() {
					long startTime = System.currentTimeMillis();
					LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
					long elapsed = System.currentTimeMillis() - startTime;
					if (elapsed > 1698136093832L) {
						System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
				}
			};

			Activity activity = getActivity();


		// TextUtils.isEmpty treats null and the empty string alike. Either one selects the plain
		// three-argument constructor; any other token selects the five-argument bidding
		// constructor, with null in the fourth slot.
		if (TextUtils.isEmpty(bidToken)) {
			interstitialAD = new UnifiedInterstitialAD(activity, positionId, adListenerImpl);
		} else {
			interstitialAD = new UnifiedInterstitialAD(activity, positionId, adListenerImpl, null, bidToken);
		}

		// Loading runs asynchronously, and its outcome arrives only through onADReceive or onNoAD
		// on the listener above.
		interstitialAD.loadFullScreenAD();

		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1698136093832L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	protected void notifyBidResult(String winnerId, int price) {
		long startTime = System.currentTimeMillis();
		if (interstitialAD != null) {
			LogUtil.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
			interstitialAD.sendLossNotification(price, 1, winnerId);
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1698136093832L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	protected void notifyBidWin() {
		long startTime = System.currentTimeMillis();
		// The ad is held as its LiteAbstractAD base type, which is where sendWinNotification is
		// called. The inherited ecpm value is reported as the winning price; nothing is sent if
		// loadAd never created an ad.
		LiteAbstractAD post = interstitialAD;


		if (post != null) {
			post.sendWinNotification(ecpm);
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1698136093832L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
}
