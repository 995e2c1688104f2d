/*
 * Abstract ad loader that computes its own ecpm and keeps it in one field, using separate sentinel
 * values for "not set", "missing" and "unparsable". parseEcpm writes that field and describeEcpm
 * reads it back, so the description reflects the most recent parse. isMatchedSource depends on the
 * inherited property field and feeds both the description and the Baidu bidding parameters.
 * setAdvertisersEvent calls the overridable getAdObject, reads string fields from the returned
 * object by reflection, and copies them into mStatisticsAdBean. getSourceTypeCodes encodes a
 * competing cached loader's ecpm and source type as integers.
 */
package unnamed;

import android.content.Context;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.adcore.core.managers.BidRecordManager;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * 用于自己加载并计算ecpm的子类
 */
abstract class EcpmAdLoader extends AdLoader {

    /**
     * Double.MIN_VALUE is the smallest positive double, not a negative number. It therefore cannot
     * be confused with the -1 and -2 sentinels, and describeEcpm tells it apart with an exact ==
     * test.
     */
    private static final double UNSET_ECPM = Double.MIN_VALUE;//未设置
    private static final double NO_ECPM = -1;//未获取到
    private static final double INVALID_ECPM = -2;//无效的
    /**
     * Starts at the unset sentinel and changes only in parseEcpm, so describeEcpm reports the
     * unset case until a parse has run.
     */
    private double ecpm = UNSET_ECPM;

    public EcpmAdLoader(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String adm) {
        super(ctx, adSource, positionConfigItem, adListener, adWorkerParams, adm);
    }

    /**
     * 解析ecpm数据
     * BD需要除以100
     */
    final double parseEcpm(@Nullable String ecpmStr) {
        // The returned value and the stored field always receive the same value. Null or empty
        // input gives -1, and any parse exception gives -2.
        long startTime = System.currentTimeMillis();
        double finalEcpm = 0;
        if (ecpmStr == null || ecpmStr.isEmpty()) {
            finalEcpm = NO_ECPM;
            ecpm = NO_ECPM;
        } else {
            try {
                finalEcpm = Double.parseDouble(ecpmStr);
                // The raw value is divided by 100 before storing, so the string "12345" becomes
                // 123.45.
                finalEcpm /= 100;
                ecpm = finalEcpm;
            } catch (Exception e) {
                ecpm = INVALID_ECPM;
                finalEcpm = INVALID_ECPM;
            }
        }
        //耗时统计
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136092664L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return finalEcpm;
    }

    /**
     * 打印ecpm值
     */
    final String describeEcpm() {
        long startTime = System.currentTimeMillis();
        String desc;
        // Checks the two sentinel values by exact equality; every other value, including -2 for an
        // invalid parse, falls into the final branch.
        if (ecpm == NO_ECPM) {
            desc = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (ecpm == UNSET_ECPM) {
            // For an ecpm that was never parsed, the text depends on whether the source matches.
            desc = (isMatchedSource() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            desc = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        //耗时统计
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136092664L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }

    /**
     * 获取厂商sdk加载的原始Object
     */
    protected Object getAdObject() throws Throwable {
        // Returns null here, which makes setAdvertisersEvent skip its reflection step. Subclasses
        // override this to hand back the vendor SDK's loaded object. Anything they throw is caught
        // and logged by setAdvertisersEvent.
        long startTime = System.currentTimeMillis();
        //耗时统计
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136092664L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 把对象的类名和各字段值拼成字符串
     */
    protected String describeObject(Object object) {
        long startTime = System.currentTimeMillis();
        // A null argument throws NullPointerException at getClass.
        Class clazz = object.getClass();
        StringBuilder sb = new StringBuilder();
        String br = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));

        sb.append(clazz.getName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(br);

        // getDeclaredFields lists only the fields declared on the object's own class. Inherited
        // fields are not included in the output.
        Field fields[] = clazz.getDeclaredFields();
        for (Field f : fields) {
            // Makes private fields readable. If the read still fails, the value stays null and is
            // printed as "null".
            f.setAccessible(true);
            sb.append("  ").append(f.getName()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object v = null;
            try {
                v = f.get(object);
            } catch (IllegalAccessException e) {
                //这里不处理
            }
            sb.append(v).append(br);
        }

        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String result = sb.toString();
        //耗时统计
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136092664L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the builder unbuilt, so the caller can add more settings before calling build. The
     * bidding parameters are looked up by position type and by whether the source matches.
     */
    protected RequestParameters.Builder buildBaiduRequestParams() {
        long startTime = System.currentTimeMillis();
        RequestParameters.Builder builder = new RequestParameters.Builder();


        //设置百度竞价（ecpm）的参数信息
        ArrayMap<String, String> baiDuParmas = BidRecordManager.getInstance().getBaiduParams(positionType, isMatchedSource());
        LogUtil.verbose(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + isMatchedSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + (baiDuParmas != null ? baiDuParmas.toString() : ""));
        // If the manager has no parameters, the builder is returned without custom extras and the
        // statistics bean is left unchanged.
        if (baiDuParmas != null) {
            // Copies four entries from the manager's map into the request as custom extras. An
            // absent key is passed on as a null value.
            builder.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), baiDuParmas.get(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), baiDuParmas.get(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), baiDuParmas.get(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), baiDuParmas.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
            // Stores the whole parameter map's string form in the statistics bean, so it can be
            // reported along with the ad.
            mStatisticsAdBean.setCsjRequestId(baiDuParmas.toString());
        }
        //耗时统计
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136092664L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Always true, so the base loader treats this loader's ecpm as one it computes itself.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        //耗时统计
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136092664L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * With a null loader the map comes back empty. Otherwise it holds the loader's ecpm scaled
     * back up and a source-type code.
     */
    protected HashMap<String, Object> getSourceTypeCodes(AdLoader cacheAdLoader) {
        long startTime = System.currentTimeMillis();
        HashMap<String, Object> codes = new HashMap<>();
        if (cacheAdLoader != null) {
            // Multiplies by 100 and truncates to an int, reversing parseEcpm's division. For
            // example, 12.5 becomes 1250 and 1.239 becomes 123.
            codes.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Double.valueOf(cacheAdLoader.getEcpm() * 100).intValue());
            String winnerType = cacheAdLoader.getSource().getSourceType();
            // Six specific source types map to the codes 1, 2, 3, 4, 5 and 9. Any other type,
            // including null, gets 10.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(winnerType)) {
                codes.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(winnerType)) {
                codes.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(winnerType)) {
                codes.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(winnerType)) {
                codes.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(winnerType)) {
                codes.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(winnerType)) {
                codes.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
            } else {
                codes.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
            }
        }
        //耗时统计
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136092664L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codes;
    }

    /**
     * 是否符合来源
     */
    final boolean isMatchedSource() {
        long startTime = System.currentTimeMillis();
        // Compares the inherited property field with 5. This result selects the describeEcpm text
        // and the Baidu parameter set.
        boolean matched = property == 5;
        //耗时统计
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136092664L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return matched;
    }

    /**
     * A listener implementing IAdListener2 receives the code and message wrapped in an ErrorInfo.
     * A plain listener gets the call without details, and a null listener is skipped.
     */
    protected void notifyShowFailed(int code, String msg) {
        long startTime = System.currentTimeMillis();
        IAdListener adListener = this.adListener;
        if (adListener != null) {
            if (adListener instanceof IAdListener2) {
                ((IAdListener2) adListener).onAdShowFailed(new ErrorInfo(code, msg));
            } else {
                adListener.onAdShowFailed();
            }
        }
        //耗时统计
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136092664L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 补充广告信息
     */
    @Override
    protected void setAdvertisersEvent() {
        long startTime = System.currentTimeMillis();
        Object adObject = null;
        String adTitle = null;
        String adDesc = null;

        String adAppName = null;
        String adAppPackageName = null;
        String adAppDeveloperName = null;

        try {
            // Exceptions from getAdObject are logged and swallowed, so a failed lookup leaves
            // every ad field null.
            adObject = getAdObject();
        } catch (Throwable e) {
            LogUtil.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (adObject != null) {
            ReflectUtils adObjectReflect = ReflectUtils.reflect(adObject);
            // Each field is looked up by name on the vendor object through ReflectUtils. The extra
            // JSON value read here is only logged and is not stored.
            Object adTitleObj = adObjectReflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object adDescObj = adObjectReflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object adAppNameObj = adObjectReflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object adAppPackageNameObj = adObjectReflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object adAppDevNameObj = adObjectReflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object extJsonObj = adObjectReflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();

            // Only String values are kept; a field of any other type leaves its local variable
            // null.
            if (adTitleObj instanceof String) {
                adTitle = (String) adTitleObj;
            }
            if (adDescObj instanceof String) {
                adDesc = (String) adDescObj;
            }
            if (adAppNameObj instanceof String) {
                adAppName = (String) adAppNameObj;
            }
            if (adAppPackageNameObj instanceof String) {
                adAppPackageName = (String) adAppPackageNameObj;
            }
            if (adAppDevNameObj instanceof String) {
                adAppDeveloperName = (String) adAppDevNameObj;
            }

            LogUtil.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adTitle + StringDecoder.decode(new byte[]{}, new byte[]{}) + adDesc + StringDecoder.decode(new byte[]{}, new byte[]{}) + adAppName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adAppPackageName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adAppDeveloperName + StringDecoder.decode(new byte[]{}, new byte[]{}) + extJsonObj);
        }

        // These setters run even when no ad object was found. In that case null overwrites
        // whatever the statistics bean held before.
        mStatisticsAdBean.setAdAppName(adAppName);
        mStatisticsAdBean.setAdAppDeveloperName(adAppDeveloperName);
        mStatisticsAdBean.setAdAppPackageName(adAppPackageName);
        mStatisticsAdBean.setAdDesc(adDesc);
        mStatisticsAdBean.setAdTitle(adTitle);
        //耗时统计
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136092664L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
