package unnamed;

import com.syvetor.vipgift.StringDecoder;

public class NetConstants {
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

	public static final int            setting10                = AccountManager.getInstance().getConfig().getSetting10();
	public static final String setting11    = AccountManager.getInstance().getConfig().getSetting11();
	public static final String setting12                 = AccountManager.getInstance().getConfig().getSetting12();
	public static final String setting13         = AccountManager.getInstance().getConfig().getSetting13();
	public static final String setting14        = AccountManager.getInstance().getConfig().getSetting14();
	public static final String setting55            	 = AccountManager.getInstance().getConfig().getSetting55();
	public static final String setting53           = AccountManager.getInstance().getConfig().getSetting53();
	public static final String setting15                  = AccountManager.getInstance().getConfig().getSetting15();
	public static final String setting16          = AccountManager.getInstance().getConfig().getSetting16();
	public static final String setting17           = AccountManager.getInstance().getConfig().getSetting17();
	public static final String setting18           	          = AccountManager.getInstance().getConfig().getSetting18();
	public static final String setting19          = AccountManager.getInstance().getConfig().getSetting19();
	public static final String setting20       	             = AccountManager.getInstance().getConfig().getSetting20();
	public static final String setting21       = AccountManager.getInstance().getConfig().getSetting21();
	public static final String setting22         = AccountManager.getInstance().getConfig().getSetting22();
	public static final String setting23                   = AccountManager.getInstance().getConfig().getSetting23();
	public static final String setting24                   = AccountManager.getInstance().getConfig().getSetting24();
	public static final String setting25              = AccountManager.getInstance().getConfig().getSetting25();
	public static final String setting26		   = AccountManager.getInstance().getConfig().getSetting26();
	public static final String setting27        = AccountManager.getInstance().getConfig().getSetting27();
	public static final String setting28      = AccountManager.getInstance().getConfig().getSetting28();
	public static final String setting29        = AccountManager.getInstance().getConfig().getSetting29();
	public static final String setting30   = AccountManager.getInstance().getConfig().getSetting30();
	public static final String setting31      = AccountManager.getInstance().getConfig().getSetting31();
	public static final String setting32                = AccountManager.getInstance().getConfig().getSetting32();
	public static final String setting33               = AccountManager.getInstance().getConfig().getSetting33();
	public static final String setting34         = AccountManager.getInstance().getConfig().getSetting34();
	public static final String setting35      = AccountManager.getInstance().getConfig().getSetting35();
	public static final String setting36                 = AccountManager.getInstance().getConfig().getSetting36();
	public static final String setting37               = AccountManager.getInstance().getConfig().getSetting37();
	public static final String setting38               = AccountManager.getInstance().getConfig().getSetting38();
	public static final String setting39         = AccountManager.getInstance().getConfig().getSetting39();
	public static final int setting40= AccountManager.getInstance().getConfig().getSetting40();
	public static final String setting41               = AccountManager.getInstance().getConfig().getSetting41();
	public static final String setting42               = AccountManager.getInstance().getConfig().getSetting42();
	//广告渠道号
	public static final String                       setting43 = AccountManager.getInstance().getConfig().getSetting43();

	/**
	 * 消重 key
	 */
	public static final String setting44                  = AccountManager.getInstance().getConfig().getSetting44();
	public static final String setting45                    = AccountManager.getInstance().getConfig().getSetting45();
	public static final String setting46             = AccountManager.getInstance().getConfig().getSetting46();
	public static final String setting47             = AccountManager.getInstance().getConfig().getSetting47();
	public static final String setting48                 = AccountManager.getInstance().getConfig().getSetting48();
	public static final String setting49                   = AccountManager.getInstance().getConfig().getSetting49();
	public static final String setting50              = AccountManager.getInstance().getConfig().getSetting50();
	public static final String setting51          = AccountManager.getInstance().getConfig().getSetting51();
	public static final String setting52        = AccountManager.getInstance().getConfig().getSetting52();
	public static final String setting54               = AccountManager.getInstance().getConfig().getSetting54();
	public static final String setting56               = AccountManager.getInstance().getConfig().getSetting56();
	public static final String setting57            = AccountManager.getInstance().getConfig().getSetting57();
	public static final String setting58             = AccountManager.getInstance().getConfig().getSetting58();
	public static final String setting59              = AccountManager.getInstance().getConfig().getSetting59();
	public static final String setting60               = AccountManager.getInstance().getConfig().getSetting60();
	public static final String setting61               = AccountManager.getInstance().getConfig().getSetting61();

}
