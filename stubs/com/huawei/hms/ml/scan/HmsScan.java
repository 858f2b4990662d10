// Stand-in for Huawei Scan Kit's com.huawei.hms.ml.scan.HmsScan (HMS Scan Kit is not served): one recognised
// code, with its text value.
package com.huawei.hms.ml.scan;

public class HmsScan {
    public String originalValue;

    public String getOriginalValue() {
        return originalValue;
    }

    @Override
    public String toString() {
        return "HmsScan{" + originalValue + "}";
    }
}
