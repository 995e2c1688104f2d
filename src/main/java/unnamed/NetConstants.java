/*
 * Holds app-wide constants that are set once, when the class first initializes. One group is
 * decoded by StringDecoder, and the other is read from the configuration object that
 * CocosBridge.getInstance().getConfig() returns. None of these fields are compile-time constants.
 * So any first read of any field runs every decode and config call below in text order, and the
 * values then stay fixed for the life of the process.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public class NetConstants {
	/**
	 * The result depends only on StringDecoder.decode and its two arrays, so it is the same each
	 * time the class loads.
	 */
	public static final String setting01 = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String setting02 =StringDecoder.decode(new byte[]{},new byte[]{});
	public static final String setting03 =StringDecoder.decode(new byte[]{},new byte[]{});//菜单资源

	//设备号 下载
	public static final String setting04 =StringDecoder.decode(new byte[]{},new byte[]{});
	//设备号 上报
	public static final String setting05 =StringDecoder.decode(new byte[]{},new byte[]{});
	//点击事件下载
	public static final String setting06 =StringDecoder.decode(new byte[]{},new byte[]{});
	//点击事件上报
	public static final String setting07 =StringDecoder.decode(new byte[]{},new byte[]{});
	//资源点位下载
	public static final String setting08 =StringDecoder.decode(new byte[]{},new byte[]{});
	//日志上报接口
	public static final String setting09 =StringDecoder.decode(new byte[]{},new byte[]{});

	/**
	 * The config must already hold its final values when NetConstants first initializes, because
	 * later config changes are not picked up. If getInstance or getConfig throws here, class
	 * initialization fails and later uses of the class raise NoClassDefFoundError.
	 */
	public static final int            setting10                = CocosBridge.getInstance().getConfig().getSetting10();
	public static final String setting11    = CocosBridge.getInstance().getConfig().getSetting11();
	public static final String setting12                 = CocosBridge.getInstance().getConfig().getSetting12();
	public static final String setting13         = CocosBridge.getInstance().getConfig().getSetting13();
	public static final String setting14        = CocosBridge.getInstance().getConfig().getSetting14();
	public static final String setting55            	 = CocosBridge.getInstance().getConfig().getSetting55();
	public static final String setting53           = CocosBridge.getInstance().getConfig().getSetting53();
	public static final String setting15                  = CocosBridge.getInstance().getConfig().getSetting15();
	public static final String setting16          = CocosBridge.getInstance().getConfig().getSetting16();
	public static final String setting17           = CocosBridge.getInstance().getConfig().getSetting17();
	public static final String setting18           	          = CocosBridge.getInstance().getConfig().getSetting18();
	public static final String setting19          = CocosBridge.getInstance().getConfig().getSetting19();
	public static final String setting20       	             = CocosBridge.getInstance().getConfig().getSetting20();
	public static final String setting21       = CocosBridge.getInstance().getConfig().getSetting21();
	public static final String setting22         = CocosBridge.getInstance().getConfig().getSetting22();
	public static final String setting23                   = CocosBridge.getInstance().getConfig().getSetting23();
	public static final String setting24                   = CocosBridge.getInstance().getConfig().getSetting24();
	public static final String setting25              = CocosBridge.getInstance().getConfig().getSetting25();
	public static final String setting26		   = CocosBridge.getInstance().getConfig().getSetting26();
	public static final String setting27        = CocosBridge.getInstance().getConfig().getSetting27();
	public static final String setting28      = CocosBridge.getInstance().getConfig().getSetting28();
	public static final String setting29        = CocosBridge.getInstance().getConfig().getSetting29();
	public static final String setting30   = CocosBridge.getInstance().getConfig().getSetting30();
	public static final String setting31      = CocosBridge.getInstance().getConfig().getSetting31();
	public static final String setting32                = CocosBridge.getInstance().getConfig().getSetting32();
	public static final String setting33               = CocosBridge.getInstance().getConfig().getSetting33();
	public static final String setting34         = CocosBridge.getInstance().getConfig().getSetting34();
	public static final String setting35      = CocosBridge.getInstance().getConfig().getSetting35();
	public static final String setting36                 = CocosBridge.getInstance().getConfig().getSetting36();
	public static final String setting37               = CocosBridge.getInstance().getConfig().getSetting37();
	public static final String setting38               = CocosBridge.getInstance().getConfig().getSetting38();
	public static final String setting39         = CocosBridge.getInstance().getConfig().getSetting39();
	/**
	 * Only setting10 and this field are int values. The other config reads are strings.
	 */
	public static final int setting40= CocosBridge.getInstance().getConfig().getSetting40();
	public static final String setting41               = CocosBridge.getInstance().getConfig().getSetting41();
	public static final String setting42               = CocosBridge.getInstance().getConfig().getSetting42();
	//广告渠道号
	public static final String                       setting43 = CocosBridge.getInstance().getConfig().getSetting43();

	/**
	 * 消重 key
	 */
	public static final String setting44                  = CocosBridge.getInstance().getConfig().getSetting44();
	public static final String setting45                    = CocosBridge.getInstance().getConfig().getSetting45();
	public static final String setting46             = CocosBridge.getInstance().getConfig().getSetting46();
	public static final String setting47             = CocosBridge.getInstance().getConfig().getSetting47();
	public static final String setting48                 = CocosBridge.getInstance().getConfig().getSetting48();
	public static final String setting49                   = CocosBridge.getInstance().getConfig().getSetting49();
	public static final String setting50              = CocosBridge.getInstance().getConfig().getSetting50();
	public static final String setting51          = CocosBridge.getInstance().getConfig().getSetting51();
	public static final String setting52        = CocosBridge.getInstance().getConfig().getSetting52();
	public static final String setting54               = CocosBridge.getInstance().getConfig().getSetting54();
	public static final String setting56               = CocosBridge.getInstance().getConfig().getSetting56();
	public static final String setting57            = CocosBridge.getInstance().getConfig().getSetting57();
	public static final String setting58             = CocosBridge.getInstance().getConfig().getSetting58();
	public static final String setting59              = CocosBridge.getInstance().getConfig().getSetting59();
	public static final String setting60               = CocosBridge.getInstance().getConfig().getSetting60();
	public static final String setting61               = CocosBridge.getInstance().getConfig().getSetting61();

	//广告渠道号
	public static final String CHANNEL_ID = setting43;
	/**
	 * Aliases copy values already assigned above, so they must stay below setting10 and setting43.
	 * A forward reference by simple name to a later static field would not compile.
	 * DEFAULT_P_VERSION is the same as productVersion, which is the same as setting10.
	 */
	public static final int productVersion = setting10;
	public static final int DEFAULT_P_VERSION = productVersion;
	/**
	 * This and the fields below are decoded the same way as the first group, after all config
	 * reads have finished.
	 */
	public static final String HTTP_API_HOST = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String HTTP_API_HOST_V4_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String HTTP_SIGN_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String productId = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String adAppId = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String adAppKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String adAppSecret = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String adxAppId = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String adxAppKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String bannerAppId = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String bannerAppKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String contentAppId = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String defaultMiniProgramUserName = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String feedAppId = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String feedAppKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String gameAppId = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String mediaAppId = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String mediaAppKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String newsAppId = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String platformAppId = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String platformAppKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String productCode = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String pushAppId = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String pushAppKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String qqZoneAppId = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String qqZoneAppKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String sceneAppId = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String skipAdChannel = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String umengPushSecret = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String videoAppId = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String videoAppKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String weiboAppKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String weiboAppSecret = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String weiboRedirectUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String wxAppId = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String wxAppSecret = StringDecoder.decode(new byte[]{}, new byte[]{});

}
