/*
 * Pager adapter for the home screen's bottom navigation, mapping positions 0 to 4 to the home,
 * offers, brands, account and entertainer pages. The page count comes from
 * HomeActivity.NAVIGATION_COUNT. The offers, brands and native entertainer pages receive the
 * arguments string held here, so setFragmentArguments must be called before those pages are
 * created.
 */
package com.galnoto.shukran.modules.home.adapters;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.galnoto.shukran.modules.home.activity.HomeActivity;
import com.galnoto.shukran.modules.home.fragment.BrandsFragment;
import com.galnoto.shukran.modules.home.fragment.EntertainerOffersFragment;
import com.galnoto.shukran.modules.home.fragment.HomeFragment;
import com.galnoto.shukran.modules.home.fragment.MyAccountFragmentBase;
import com.galnoto.shukran.modules.home.fragment.OffersFragment;
import com.galnoto.shukran.utils.ConfigurationManager;

import com.callstack.reactnativebrownfield.ReactNativeFragment;

public class HomePagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Passed as-is to the fragments that take arguments; it may be null if never set.
     */
    private String arguments;

    public HomePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return getFragment(position);
    }

    @Override
    public int getCount() {
        return HomeActivity.NAVIGATION_COUNT;
    }

    /**
     * Creates a new fragment on each call; FragmentStatePagerAdapter calls getItem only when a
     * page has no saved instance.
     */
    private Fragment getFragment(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = HomeFragment.newInstance();
                break;
            case 1:
                fragment = OffersFragment.newInstance(arguments);
                break;
            case 2:
                fragment = BrandsFragment.newInstance(arguments);
                break;
            case 3:
                fragment = MyAccountFragmentBase.newInstance();
                break;
            case 4:
                // Signed-in users in countries where the tier flag is on get the React Native
                // "Entertainer" screen with an empty Bundle. Guests, or countries where the flag
                // is off, get the native offers fragment with the arguments string.
                if (ConfigurationManager.getInstance().getTierBasedOnCountry() && !ConfigurationManager.getInstance().isGuestUser()) {
                    fragment = ReactNativeFragment.createReactNativeFragment("Entertainer", new Bundle());
                } else {
                    fragment = EntertainerOffersFragment.newInstance(arguments);
                }
                break;
        }
        return fragment;
    }

    /**
     * Affects only fragments created by later getItem calls; pages that already exist keep the
     * value they were built with.
     */
    public void setFragmentArguments(String arguments) {
        this.arguments = arguments;
    }

}
