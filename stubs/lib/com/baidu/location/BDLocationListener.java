// Stand-in for the Baidu location SDK's listener (plain stand-in; the SDK is not rebuilt): receives a fix on
// the main thread.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
