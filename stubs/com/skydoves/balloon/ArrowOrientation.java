// Stand-in for com.skydoves.balloon.ArrowOrientation (skydoves Balloon, not served): the members the app calls.
package com.skydoves.balloon;

public enum ArrowOrientation {
    BOTTOM, TOP, LEFT, RIGHT
}
