// Stand-in for Huawei Scan Kit's com.huawei.hms.hmsscankit.OnResultCallback (HMS Scan Kit is not served):
// receives the codes a RemoteView recognised.
package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

public interface OnResultCallback {
    void onResult(HmsScan[] result);
}
