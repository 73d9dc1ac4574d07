// Stand-in for the ad service's request (the real ad SDK is not available here).
// It only keeps the flags given to it; nothing is sent anywhere.
package com.google.ads;

import java.util.HashSet;
import java.util.Set;

public class d_2 {
	public static final String a = "placeholder";
	final Set<String> flags = new HashSet<String>();

	public void a(String flag) {
		flags.add(flag);
	}
}
