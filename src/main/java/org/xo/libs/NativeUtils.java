/*
 * Supplies the channel name in CHANNEL, which AnalyticsUtils passes when initialising analytics.
 */
package org.xo.libs;

public class NativeUtils{

    //打包渠道
	public static String CHANNEL = "taptap";
	
	public static String getAppStoreChannelID(){
		
		return CHANNEL;
	}
}
