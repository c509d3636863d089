/*
 * Reads the Wi-Fi IPv4 address as an int and returns it as dotted text, with the last octet set to
 * 255 when broadcast is true.
 */
package com.alvalia.net;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.math.BigInteger;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.ByteOrder;

public class NetUtil {

	public static String getLocalIp(Context c, boolean broadcast) {
		WifiManager wm = (WifiManager) c.getSystemService(Context.WIFI_SERVICE);
		int ip = wm.getConnectionInfo().getIpAddress();

		if (ByteOrder.nativeOrder().equals(ByteOrder.LITTLE_ENDIAN)) {
			ip = Integer.reverseBytes(ip);
		}

		// toByteArray keeps the minimal two's-complement form, so the array is not always four
		// bytes; in that case the broadcast octet is not set and getByAddress may fail, returning
		// null.
		byte[] ipByteArray = BigInteger.valueOf(ip).toByteArray();

		if (ipByteArray.length == 4 && broadcast) {
			ipByteArray[3] = (byte) 0xff;
		}

		String ipAddressString;
		try {
			ipAddressString = InetAddress.getByAddress(ipByteArray).getHostAddress();
		} catch (UnknownHostException ex) {
			ipAddressString = null;
		}

		return ipAddressString;
	}	
}
