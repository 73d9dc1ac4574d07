// Stand-in for the ad service's listener interface (the real ad SDK is not available here).
// a(): the banner goes away; b(): the banner was tapped.
package com.google.ads;

public interface c_2 {
	void a();
	void b();
}
