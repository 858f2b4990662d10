// Stand-in for the Branch SDK's event (see ../Branch.java): a logged event is kept by the Branch instance.
package io.branch.referral.util;

import android.content.Context;

import io.branch.referral.Branch;

import java.util.LinkedHashMap;
import java.util.Map;

public class BranchEvent {
    private final String name;
    private final Map<String, String> customData = new LinkedHashMap<>();

    public BranchEvent(String name) {
        this.name = name;
    }

    public BranchEvent(BRANCH_STANDARD_EVENT event) {
        this(event.name());
    }

    public BranchEvent addCustomDataProperty(String key, String value) {
        customData.put(key, value);
        return this;
    }

    public boolean logEvent(Context context) {
        Branch branch = Branch.getAutoInstance(context);
        branch.loggedEvents.add(name + " " + customData);
        return true;
    }
}
