/*
 * Declares an empty final helper class with no members.
 */
package com.galnoto.shukran.modules.home.fragment;

public final class HomeFragmentHelper {
}
