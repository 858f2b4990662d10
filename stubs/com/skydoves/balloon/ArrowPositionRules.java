// Stand-in for com.skydoves.balloon.ArrowPositionRules (skydoves Balloon, not served): the members the app calls.
package com.skydoves.balloon;

public enum ArrowPositionRules {
    ALIGN_BALLOON, ALIGN_ANCHOR
}
