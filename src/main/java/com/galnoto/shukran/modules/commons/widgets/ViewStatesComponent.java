/*
 * Hosts one inflated child layout at a time for a screen state such as progress, shimmer or an
 * error page, and hides itself on reset or when data is loaded. changeViewState first asks the
 * ViewStateContract for a layout, falls back to built-in layouts, and inflates the result. It then
 * reports the result to the contract through onViewRendered, passing null when nothing was
 * inflated. setViewStateContract must be called before changeViewState, because the contract is
 * used without a null check.
 */
package com.galnoto.shukran.modules.commons.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.IntDef;

import com.galnoto.shukran.R;
import com.galnoto.shukran.modules.commons.base.ViewStateContract;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ViewStatesComponent extends LinearLayout {

    public static final int STATE_SHIMMER = 1 ;
    public static final int STATE_NO_CONTENT = 2 ;
    public static final int STATE_RESET = 3 ;
    public static final int STATE_NO_INTERNET = 4 ;
    public static final int STATE_SERVER_ERROR = 5 ;
    public static final int STATE_PROGRESS = 6 ;
    public static final int STATE_DATA_LOADED = 7 ;

    public static final int STATE_SIEBEL_SIGN_UP_ERROR = 8;

    public static final int STATE_SIEBEL_LINK_CARD_ERROR = 9;

    @IntDef({STATE_SHIMMER, STATE_NO_CONTENT, STATE_RESET
                , STATE_PROGRESS, STATE_NO_INTERNET, STATE_SERVER_ERROR, STATE_DATA_LOADED, STATE_SIEBEL_SIGN_UP_ERROR, STATE_SIEBEL_LINK_CARD_ERROR})
    @Retention(RetentionPolicy.SOURCE)
    public @interface State{}

    /**
     * Zero until inflateViewState first runs; resetViews leaves it unchanged.
     */
    private int currentState ;

    private ViewStateContract viewStateContract ;


    /**
     * Looked up lazily once a shimmer layout is inflated, and cleared on reset so the next shimmer
     * finds the new view.
     */
    private ComponentShimmer shimmerLayout ;

    public ViewStatesComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewStatesComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns 0 for states with no built-in layout, including STATE_SHIMMER, so a shimmer needs a
     * layout from the contract.
     */
    private int getDefaultLayoutByType(int viewState){
        switch ( viewState ){
            case STATE_NO_CONTENT:
                return R.layout.error_no_content ;
            case STATE_NO_INTERNET:
                return R.layout.error_no_internet ;
            case STATE_SERVER_ERROR:
                return R.layout.error_server_error ;
            case STATE_PROGRESS:
                return R.layout.progress ;
            case STATE_SIEBEL_SIGN_UP_ERROR:
            case STATE_SIEBEL_LINK_CARD_ERROR:
                return R.layout.siebel_error_state;
            default: return 0 ;
        }
    }

    private void initiateShimmer(){
        if( shimmerLayout == null )
            shimmerLayout = findViewById(R.id.shimmer_layout);
        shimmerLayout.startShimmer();
    }

    public void changeViewState(@State int viewState ){

        View layoutView = null ;
        if( viewState == STATE_RESET || viewState == STATE_DATA_LOADED) {
            resetViews();
        }else {

            // The contract's layout takes priority; for example, NO_INTERNET with 0 from the
            // contract falls back to error_no_internet.
            int layoutResource = viewStateContract.getViewStateLayout(viewState);
            //looking for default filers
            if( layoutResource == 0 )
                layoutResource = getDefaultLayoutByType(viewState);
            //If invalid state
            if( layoutResource != 0 )
                layoutView = inflateViewState(layoutResource, viewState);
        }

        // Reached for reset, loaded and unknown states as well, with layoutView still null.
        viewStateContract.onViewRendered(layoutView, viewState);
    }

    public View inflateViewState(int layoutResource, int viewState ){
        // Clears the previous state's children so that layouts from two states are never stacked.
        if( currentState != 0 )
            resetViews();
        currentState = viewState;
        // With this as root the layout is attached, and the returned view is this component rather
        // than the inflated child.
        View layoutView = inflate(getContext(), layoutResource, this);
        setVisibility(VISIBLE);

        // Started after inflation so that findViewById can reach shimmer_layout.
        if( viewState == STATE_SHIMMER )
            initiateShimmer();
        return layoutView ;
    }

    public void resetViews(){
        // hide all layouts
        if( currentState == STATE_SHIMMER && shimmerLayout != null) {
            // Stops the animation before the reference is dropped and the views are removed.
            shimmerLayout.stopShimmer();
            shimmerLayout = null;
        }
        removeAllViews();
        setVisibility(GONE);
    }

    public void setViewStateContract(ViewStateContract viewStateContract) {
        this.viewStateContract = viewStateContract;
    }

}
