/*
 * Classifies the running app by channel strings. Most methods compare NetConstants.CHANNEL_ID, the
 * value from DeviceUtils.getChannel, or the source channel in CocosBridge's config against decoded
 * constants, then return a boolean or a mapped name. Several checks also depend on AppConfig
 * flags, so their answers can change when that config changes, while the checks on CHANNEL_ID
 * alone give the same answer each time. isBlocked chains the knownChannels list with five other
 * installed-channel checks and stops at the first true. The only state written is knownChannels,
 * which the static block fills once at class load.
 */
package com.syvetor.business.utils;

import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import com.syvetor.vipgift.StringDecoder;
import com.syvetor.business.utils.DeviceUtils;
import unnamed.NetConstants;
import unnamed.CocosBridge;

// Checks on the build channel and the channel the app was installed from.
public class ChannelUtils {
    /**
     * Decoded once at class load. It is used as the second accepted installed channel in several
     * branches of isSpecialChannel, as the only match in isDefaultChannel, and as the early-true
     * case in isWhitelisted and shouldTrackLaunch. getChannelList always appends it second.
     */
    public static final String fallbackChannel = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * Filled only by the static block below and read only by isBlocked through contains. The list
     * is private and never handed out, so its contents are fixed after class load. contains uses
     * equals, so a duplicate entry changes no result.
     */
    private static final List<String> knownChannels = new ArrayList<>();

    static {
        // Twelve entries are added here. Any installed channel equal to one of them makes
        // isBlocked return true before any other check runs.
        knownChannels.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
        knownChannels.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
        knownChannels.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
        knownChannels.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
        knownChannels.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
        knownChannels.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
        knownChannels.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
        knownChannels.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
        knownChannels.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
        knownChannels.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
        knownChannels.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
        knownChannels.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Only one CHANNEL_ID value depends on AppConfig's natural-user flag. Every other build
     * channel is allowed unconditionally. The constant is on the left of equals, so a null
     * CHANNEL_ID falls through to true.
     */
    public static boolean isAllowed() {
        String channelId = NetConstants.CHANNEL_ID;

        if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(channelId)) {
            // Returns the flag as it stands, so this branch is equivalent to returning
            // isNaturalUser() directly.
            if (AppConfig.getInstance().isNaturalUser()) {
                return true;
            } else {
                return false;
            }
        }
        else {
            return true;
        }
    }
    /**
     * Builds a fresh two-element list on each call: the name mapped from CHANNEL_ID first, then
     * fallbackChannel. Callers may change the list without affecting shared state. getChannelName
     * never reads its Context, so the Application passed here only satisfies the signature.
     */
    public static List<String> getChannelList() {
        List<String> arrayList = new ArrayList<>();
        arrayList.add(getChannelName(AppHelper.getApplication()));
        arrayList.add(fallbackChannel);
        return arrayList;
    }

    /**
     * Maps CHANNEL_ID to a name through seven equality checks in order, returning the first match
     * and a decoded default otherwise. The context argument is never read. The first matching
     * branch wins, so if two branches compared the same constant, only the earlier one would
     * apply.
     */
    public static String getChannelName(Context context) {
        String channelId = NetConstants.CHANNEL_ID;

        if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(channelId)) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(channelId)) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(channelId)) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(channelId)) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(channelId)) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(channelId)) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(channelId)) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        } else {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        }
    }

    /**
     * Uses the same seven-way dispatch on CHANNEL_ID as getChannelName but returns a code. Each
     * chain falls through to its own default, so keep both chains in step when adding a channel,
     * or the name and the code will disagree for it.
     */
    public static String getChannelCode() {
        String channelId = NetConstants.CHANNEL_ID;

        if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(channelId)) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(channelId)) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(channelId)) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(channelId)) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(channelId)) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(channelId)) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(channelId)) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        } else {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        }
    }

    /**
     * Unlike the CHANNEL_ID checks, this tests the installed channel from DeviceUtils.getChannel
     * for the given context against a single constant. equals is called on the constant, so a null
     * channel yields false rather than throwing.
     */
    public static boolean isPermissionSkipVersion(Context context) {
        String channelId = DeviceUtils.getChannel(context);
        return StringDecoder.decode(new byte[] {}, new byte[] {}).equals(channelId);
    }
    /**
     * Returns false whenever AppConfig's ad flag is off. Otherwise it picks a branch by
     * CHANNEL_ID, with a prefix test first and then exact matches. Most branches then also require
     * the installed channel to equal a branch-specific constant, and some accept fallbackChannel
     * as a second match.
     */
    public static boolean isSpecialChannel() {

        if (AppConfig.getInstance().isAdEnabled()) {
            String channelId = NetConstants.CHANNEL_ID;

            // The prefix test runs before the exact tests, so a CHANNEL_ID that starts with the
            // prefix returns true without any installed-channel check, even if it also equals a
            // later constant. startsWith is called on CHANNEL_ID, so it must be non-null once the
            // ad flag is on.
            if (channelId.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                return true;
            } else if (channelId.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {

                // DeviceUtils.getChannel is called again for each comparison rather than once.
                // Both comparisons put the constant on the left, so a null installed channel gives
                // false.
                if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(DeviceUtils.getChannel(AppHelper.getApplication()))) {
                    return true;
                } else if (fallbackChannel.equals(DeviceUtils.getChannel(AppHelper.getApplication()))){
                    return true;
                } else {
                    return false;
                }
            } else if (channelId.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {

                // This branch and the two after it accept only their own constant. fallbackChannel
                // is not a second match in these three.
                if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(DeviceUtils.getChannel(AppHelper.getApplication()))) {
                    return true;
                } else {
                    return false;
                }
            } else if (channelId.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {

                if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(DeviceUtils.getChannel(AppHelper.getApplication()))) {
                    return true;
                } else {
                    return false;
                }
            }  else if (channelId.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {

                if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(DeviceUtils.getChannel(AppHelper.getApplication()))) {
                    return true;
                } else {
                    return false;
                }
            } else if (channelId.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {

                if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(DeviceUtils.getChannel(AppHelper.getApplication()))) {
                    return true;
                } else if (fallbackChannel.equals(DeviceUtils.getChannel(AppHelper.getApplication()))){
                    return true;
                } else {
                    return false;
                }
            } else if (channelId.equals(StringDecoder.decode(new byte[] {}, new byte[] {})) ||
                    channelId.equals(StringDecoder.decode(new byte[] {}, new byte[] {})) ||
                    channelId.equals(StringDecoder.decode(new byte[] {}, new byte[] {})) ||
                    channelId.equals(StringDecoder.decode(new byte[] {}, new byte[] {})) ||
                    channelId.equals(StringDecoder.decode(new byte[] {}, new byte[] {})) ||
                    channelId.equals(StringDecoder.decode(new byte[] {}, new byte[] {})) ||
                    channelId.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {

                // Seven CHANNEL_ID values share this rule: the installed channel must equal the
                // constant or fallbackChannel. For example, a build whose CHANNEL_ID equals the
                // third of these seven returns true when installed with fallbackChannel as its
                // channel, and false under any channel that matches neither.
                if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(DeviceUtils.getChannel(AppHelper.getApplication()))) {
                    return true;
                } else if (fallbackChannel.equals(DeviceUtils.getChannel(AppHelper.getApplication()))){
                    return true;
                } else {
                    return false;
                }
            } else if (channelId.equals(StringDecoder.decode(new byte[] {}, new byte[] {})) ||
                    channelId.equals(StringDecoder.decode(new byte[] {}, new byte[] {})) ||
                    channelId.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {

                // The last group of three CHANNEL_ID values uses the same two-way rule. The
                // trailing return false covers a mismatch on both.
                if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(DeviceUtils.getChannel(AppHelper.getApplication()))) {
                    return true;
                } else if (fallbackChannel.equals(DeviceUtils.getChannel(AppHelper.getApplication()))) {
                    return true;
                }
                return false;
            }
        }
        // Reached when the ad flag is off, or when CHANNEL_ID matches none of the branches above.
        return false;
    }

    public static boolean isRestricted() {
        String channelId = NetConstants.CHANNEL_ID;

        // This is the only false exit before the prefix test. One CHANNEL_ID paired with one
        // installed channel is exempted, even if that CHANNEL_ID also starts with the prefix
        // below. Here equals is called on the installed channel, so a null channel throws once the
        // CHANNEL_ID test passes.
        if (channelId.equals(StringDecoder.decode(new byte[] {}, new byte[] {})) &&
                DeviceUtils.getChannel(AppHelper.getApplication()).equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            return false;
        } else if (channelId.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            return true;
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(channelId)) {
            return true;
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(channelId)) {
            return true;
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(channelId)) {
            return true;
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(channelId)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Tests the installed channel, not CHANNEL_ID, against eight decoded constants. equals is
     * called on the channel itself, so a null channel throws instead of returning false.
     */
    public static boolean isOverseas(Context context) {
        String channelId = DeviceUtils.getChannel(context);

        if (channelId.equals(StringDecoder.decode(new byte[] {}, new byte[] {})) ||
                channelId.equals(StringDecoder.decode(new byte[] {}, new byte[] {})) ||
                channelId.equals(StringDecoder.decode(new byte[] {}, new byte[] {})) ||
                channelId.equals(StringDecoder.decode(new byte[] {}, new byte[] {})) ||
                channelId.equals(StringDecoder.decode(new byte[] {}, new byte[] {})) ||
                channelId.equals(StringDecoder.decode(new byte[] {}, new byte[] {})) ||
                channelId.equals(StringDecoder.decode(new byte[] {}, new byte[] {})) ||
                channelId.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            // The log is written only on the true path, so a false result leaves no log line.
            LogUtils.log(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + channelId);
            return true;
        }
        return false;
    }

    /**
     * Returns true as soon as one check passes, in this order: knownChannels membership,
     * isOverseas, isSecondaryBlocked, isFilteredChannel, isRestrictedChannel, isExcludedChannel.
     * The order matters for logging. Each later check calls getChannel again and may log, so a
     * channel matched early produces fewer log lines, and isFilteredChannel logs on both outcomes.
     */
    public static boolean isBlocked(Context context) {
        String channelCode = DeviceUtils.getChannel(context);

        // Runs first and without logging. A channel in the list never reaches the logging checks
        // below.
        if (knownChannels.contains(channelCode)) {
            return true;
        }
        if (isOverseas(context)) {

            return true;
        }
        if (isSecondaryBlocked(context)) {

            return true;
        }
        if (isFilteredChannel(context)) {

            return true;
        }
        if (isRestrictedChannel(context)) {

            return true;
        }
        if (isExcludedChannel(context)) {

            return true;
        }

        // Reached only when all six checks return false.
        return false;
    }


    /**
     * True for six CHANNEL_ID values. The constant is compared on the left, so a null CHANNEL_ID
     * returns false.
     */
    public static boolean isTargetBrand() {
        String channelId = NetConstants.CHANNEL_ID;

        if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(channelId)) {
            return true;
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(channelId)) {
            return true;
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(channelId)) {
            return true;
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(channelId)) {
            return true;
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(channelId)) {
            return true;
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(channelId)) {
            return true;
        } else {
            return false;
        }
    }
    public static boolean isVendorDevice() {
        // Compares Build.MANUFACTURER with equals, so the match is exact and case-sensitive. A
        // manufacturer string that differs only in letter case does not match.
        return StringDecoder.decode(new byte[] {}, new byte[] {}).equals(Build.MANUFACTURER);
    }

    /**
     * Same shape as isOverseas, over its own list of eight installed-channel constants. It feeds
     * both isBlocked and checkEligibility, so changing its list changes both results.
     */
    public static boolean isSecondaryBlocked(Context context) {
        String channelId = DeviceUtils.getChannel(context);

        if (channelId.equals(StringDecoder.decode(new byte[] {}, new byte[] {})) ||
                channelId.equals(StringDecoder.decode(new byte[] {}, new byte[] {})) ||
                channelId.equals(StringDecoder.decode(new byte[] {}, new byte[] {})) ||
                channelId.equals(StringDecoder.decode(new byte[] {}, new byte[] {})) ||
                channelId.equals(StringDecoder.decode(new byte[] {}, new byte[] {})) ||
                channelId.equals(StringDecoder.decode(new byte[] {}, new byte[] {})) ||
                channelId.equals(StringDecoder.decode(new byte[] {}, new byte[] {})) ||
                channelId.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            // Logs only when the channel matches. checkEligibility calls this method twice, so one
            // call there can produce two of these lines.
            LogUtils.log(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + channelId);
            return true;
        }

        return false;
    }

    public static boolean isDefaultChannel(Context context) {
        String channelId = DeviceUtils.getChannel(context);
        // equals is called on the installed value, so a null channel throws here rather than
        // returning false.
        return channelId.equals(fallbackChannel);
    }

    /**
     * Both isRestricted and AppConfig's close-ad flag must be true.
     */
    public static boolean canShowAd() {
        // The flag is read before the call below, so isRestricted runs even when the flag is
        // false.
        boolean isCloseAdEnabled = AppConfig.getInstance().isCloseAdEnabled();

        return isRestricted() && isCloseAdEnabled;
    }

    /**
     * Returns true only when all four checks pass: isTargetBrand on CHANNEL_ID, AppConfig's ad
     * flag, isSecondaryBlocked on the installed channel, and isVendorDevice on Build.MANUFACTURER.
     */
    public static boolean checkEligibility(Context context) {
        // Holds isAdEnabled, the same flag that gates isSpecialChannel, despite the local's name.
        boolean isNaturalFlagSet = AppConfig.getInstance().isAdEnabled();
        // The log evaluates every check once, and the return evaluates them again. The return
        // short-circuits and the log does not, so isSecondaryBlocked may run and log twice per
        // call.
        LogUtils.log(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + isTargetBrand() +
                StringDecoder.decode(new byte[] {}, new byte[] {}) + isNaturalFlagSet +
                StringDecoder.decode(new byte[] {}, new byte[] {}) + isSecondaryBlocked(context) +
                StringDecoder.decode(new byte[] {}, new byte[] {}) + isVendorDevice());

        return isTargetBrand() && isNaturalFlagSet && isSecondaryBlocked(context) && isVendorDevice();
    }

    public static boolean isPrefixed() {
        String channelId = NetConstants.CHANNEL_ID;
        // A prefix test alone on CHANNEL_ID, with no AppConfig gate and no installed-channel
        // check.
        return channelId.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Tests the installed channel against eight constants. Unlike its sibling checks, it logs on
     * both paths, so isBlocked writes a line here whenever it gets this far.
     */
    public static boolean isFilteredChannel(Context context) {
        String channelCode = DeviceUtils.getChannel(context);
        if (channelCode.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channelCode.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channelCode.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channelCode.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channelCode.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channelCode.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channelCode.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channelCode.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
        ){
            LogUtils.log(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + channelCode);
            return true;
        }else {
            // The false path also logs the channel, so every call leaves a record.
            LogUtils.log(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + channelCode);
            return false;
        }
    }

    /**
     * Another list of eight installed-channel constants, logged only on a match. It is separate
     * from isRestricted, which tests CHANNEL_ID.
     */
    public static boolean isRestrictedChannel(Context context) {
        String channelCode = DeviceUtils.getChannel(context);
        if (channelCode.equals(StringDecoder.decode(new byte[] {}, new byte[] {})) ||
                channelCode.equals(StringDecoder.decode(new byte[] {}, new byte[] {})) ||
                channelCode.equals(StringDecoder.decode(new byte[] {}, new byte[] {})) ||
                channelCode.equals(StringDecoder.decode(new byte[] {}, new byte[] {})) ||
                channelCode.equals(StringDecoder.decode(new byte[] {}, new byte[] {})) ||
                channelCode.equals(StringDecoder.decode(new byte[] {}, new byte[] {})) ||
                channelCode.equals(StringDecoder.decode(new byte[] {}, new byte[] {})) ||
                channelCode.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
        ){
            LogUtils.log(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + channelCode);
            return true;
        }else {
            return false;
        }
    }

    /**
     * The last check in isBlocked's chain. It has the same form: eight constants, with a log only
     * on a match.
     */
    public static boolean isExcludedChannel(Context context) {
        String channelCode = DeviceUtils.getChannel(context);
        if (channelCode.equals(StringDecoder.decode(new byte[] {}, new byte[] {})) ||
                channelCode.equals(StringDecoder.decode(new byte[] {}, new byte[] {})) ||
                channelCode.equals(StringDecoder.decode(new byte[] {}, new byte[] {})) ||
                channelCode.equals(StringDecoder.decode(new byte[] {}, new byte[] {})) ||
                channelCode.equals(StringDecoder.decode(new byte[] {}, new byte[] {})) ||
                channelCode.equals(StringDecoder.decode(new byte[] {}, new byte[] {})) ||
                channelCode.equals(StringDecoder.decode(new byte[] {}, new byte[] {})) ||
                channelCode.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
        ){
            LogUtils.log(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + channelCode);
            return true;
        }else {
            return false;
        }
    }

    /**
     * An installed channel equal to fallbackChannel is enough, whatever the CHANNEL_ID. Otherwise
     * only two CHANNEL_ID values can succeed, and then the installed channel must equal one of
     * five constants. The nested else chains are equivalent to an OR of those five tests.
     */
    public static boolean isWhitelisted(Context context) {
        String channelCode = DeviceUtils.getChannel(context);
        if (fallbackChannel.equals(channelCode)){
            return true;
        }else {

            // Read only after the fallback test fails.
            String channelId = NetConstants.CHANNEL_ID;

            if (channelId.equals(StringDecoder.decode(new byte[] {}, new byte[] {})) ||
                    channelId.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))){
                if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(channelCode)){
                    return true;
                }else {
                    if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(channelCode)){
                        return true;
                    }else {
                        if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(channelCode)){
                            return true;
                        }else {
                            if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(channelCode)){
                                return true;
                            }else {
                                if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(channelCode)){
                                    return true;
                                }else {
                                    return false;
                                }
                            }
                        }
                    }
                }
            }else {
                // Any other CHANNEL_ID returns false, even if the installed channel matches one of
                // the five constants.
                return false;
            }
        }
    }

    /**
     * Defaults to true. It returns false only for two CHANNEL_ID values, and only when the
     * installed channel and the CocosBridge source channel both match one of five pairs. For
     * example, with a matching CHANNEL_ID, an installed channel that fits the first pair and a
     * source channel that does not still gives true unless another pair matches both.
     */
    public static boolean shouldHideFeature(Context context) {
        String channelCode = DeviceUtils.getChannel(context);
        // Read before CHANNEL_ID is checked, so CocosBridge's instance and config must be non-null
        // even for builds that never use the value.
        String sourceChannel = CocosBridge.getInstance().getConfig().getSourceChannel();

        String channelId = NetConstants.CHANNEL_ID;

        if (
                channelId.equals(StringDecoder.decode(new byte[] {}, new byte[] {})) ||
                channelId.equals(StringDecoder.decode(new byte[] {}, new byte[] {})))
        { if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(channelCode) && StringDecoder.decode(new byte[] {}, new byte[] {}).equals(sourceChannel)) {
            return false;
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(channelCode) && StringDecoder.decode(new byte[] {}, new byte[] {}).equals(sourceChannel)) {
            return false;
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(channelCode) && StringDecoder.decode(new byte[] {}, new byte[] {}).equals(sourceChannel)) {
            return false;
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(channelCode) && StringDecoder.decode(new byte[] {}, new byte[] {}).equals(sourceChannel)) {
            return false;
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(channelCode) && StringDecoder.decode(new byte[] {}, new byte[] {}).equals(sourceChannel)) {
            return false;
        }
        }

        // Reached for every other CHANNEL_ID and for any pair that fails to match on both sides.
        return true;
    }
    /**
     * Returns true, after logging, in two cases. The first is when both the installed and the
     * source channel equal fallbackChannel. The second is when CHANNEL_ID is one of two values and
     * the two channels match one of five pairs together.
     */
    public static boolean shouldTrackLaunch(Context context) {
        String channelCode = DeviceUtils.getChannel(context);

        String sourceChannel = CocosBridge.getInstance().getConfig().getSourceChannel();
        String fallback = ChannelUtils.fallbackChannel;
        // Checked before CHANNEL_ID, so this case applies to every build. Calling equals on the
        // fallback value means null channels give false rather than throwing.
        if (fallback.equals(channelCode) && fallback.equals(sourceChannel)){
            LogUtils.log(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
            return true;
        }
        String channelId = NetConstants.CHANNEL_ID;

        if (                channelId.equals(StringDecoder.decode(new byte[] {}, new byte[] {})) ||
                channelId.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))){
            // Each pair needs both sides to match. An installed channel that fits one pair while
            // the source channel fits another still falls through to false.
            if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(channelCode) && StringDecoder.decode(new byte[] {}, new byte[] {}).equals(sourceChannel)){
                LogUtils.log(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                return true;
            }else {
                if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(channelCode) && StringDecoder.decode(new byte[] {}, new byte[] {}).equals(sourceChannel)){
                    LogUtils.log(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                    return true;
                }else {
                    if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(channelCode) && StringDecoder.decode(new byte[] {}, new byte[] {}).equals(sourceChannel)){
                        LogUtils.log(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                        return true;
                    }else {
                        if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(channelCode) && StringDecoder.decode(new byte[] {}, new byte[] {}).equals(sourceChannel)){
                            LogUtils.log(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                            return true;
                        }else {
                            if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(channelCode) && StringDecoder.decode(new byte[] {}, new byte[] {}).equals(sourceChannel)){
                                LogUtils.log(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                                return true;
                            }else {
                                return false;
                            }
                        }
                    }
                }
            }
        }
        // Reached when CHANNEL_ID is not one of the two values and the fallback case did not
        // apply.
        return false;
    }


}
