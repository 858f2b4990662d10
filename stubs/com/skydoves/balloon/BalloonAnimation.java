// Stand-in for com.skydoves.balloon.BalloonAnimation (skydoves Balloon, not served): the members the app calls.
package com.skydoves.balloon;

public enum BalloonAnimation {
    NONE, ELASTIC, FADE, CIRCULAR, OVERSHOOT
}
