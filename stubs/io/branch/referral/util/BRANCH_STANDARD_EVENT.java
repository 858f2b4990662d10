// Stand-in for the Branch SDK's standard event names (see ../Branch.java).
package io.branch.referral.util;

public enum BRANCH_STANDARD_EVENT {
    COMPLETE_REGISTRATION
}
