/*
 * Drives the home screen by fetching a "skeleton", which is a list of component descriptors,
 * through GetSkeletonInteractorImpl and passing it to the view's onSkeletonSuccess.
 * updateSkeletonViews stores a skeleton model and rebuilds the view's container from it. Each
 * descriptor becomes a widget from a ComponentKit factory, and some widgets are wrapped in a
 * card-background addition. Guest users get a leading guest view and skip three header and coupon
 * subtypes. Two further requests report that a popup was viewed, and every network callback
 * touches the view only while isViewActive() holds.
 */
package com.galnoto.shukran.modules.home.presenter;

import android.util.Log;
import android.view.View;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.GetSkeletonInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataListModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.domain.repository.api.responsemodel.home.UserEligibility;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.OnBoardingAPIRepository;
import com.galnoto.shukran.modules.commons.base.BasePresenter;
import com.galnoto.shukran.modules.commons.widgets.HeaderSignedInUser;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentContract;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranViewAdditionsContract;
import com.galnoto.shukran.modules.factory.ComponentFactory;
import com.galnoto.shukran.modules.factory.ComponentKit;
import com.galnoto.shukran.modules.factory.ComponentViewAdditionsFactory;
import com.galnoto.shukran.modules.home.contracts.HomeFragmentContract;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * This class is for home fragment presenter which implements controller on home fragment
 */
public final class HomeFragmentPresenter extends BasePresenter<HomeFragmentContract.View>
        implements HomeFragmentContract.Presenter {

    private static final String TAG = "HomeFragmentPresenter";
    /**
     * Set to true and back to false inside one synchronous updateSkeletonViews call, so it only
     * blocks a re-entrant update started while components are being added.
     */
    private boolean isDataLoading;

    /**
     * A non-null value here is what makes isDataLoaded() return true.
     */
    private BaseResponseDataListModel<CommonComponentData> mHomeSkeletonModel;
    /**
     * Component subtypes that are not rendered when the user is a guest.
     */
    private HashSet<String> guestComps = new HashSet<>();

    public HomeFragmentPresenter(HomeFragmentContract.View view) {
        super(view);

        guestComps.add("ComponentHomeHeader");
        guestComps.add("CarouselCoupons");
        guestComps.add("ShukranDetailsHome");
    }


    @Override
    public void onErrorHandler(int requestCode, Errors error, int extra) {

    }

    /**
     * Clears the container, then for guests adds a guest view with null data ahead of every
     * descriptor whose subtype is not in guestComps. Example: a guest with subtypes
     * [ComponentHomeHeader, X] gets the guest view plus X. Nothing happens at all when the view
     * has no container.
     */
    private void setComponents(List<CommonComponentData> components, boolean isGuest) {
        if (getView().getContainer() != null) {
            // Clearing first keeps repeated updates from stacking duplicate widgets. It also runs
            // when components is null, which leaves the container empty.
            getView().getContainer().removeAllViews();
            if (components!=null) {
                ComponentFactory componentFactory = new ComponentKit(getView().getContainer());
                componentFactory.setScreenName("Home");
                if(isGuest) {
                    // The guest view has no backing descriptor, so its data is null and the same
                    // name is used as both type and subtype.
                    addComponents(componentFactory, null,
                            "ComponentGuestView", "ComponentGuestView");
                }

                for (CommonComponentData component : components) {
                    String componentType = component.getComponent();
                    String subType = component.getSubType();

                    if (isGuest) {
                        // HashSet.contains(null) is false, so a descriptor with a null subtype is
                        // still added for guests.
                        if (!guestComps.contains(subType))
                            addComponents(componentFactory, component, componentType, subType);
                    } else
                        addComponents(componentFactory, component, componentType, subType);


                }

                // Notifies the view only after every widget has been added.
                getView().onViewRefreshed();
            } else Log.e(TAG, "Data in components is null");
        }
    }

    /**
     * A null widget from the factory means the type and subtype pair is skipped. The four
     * container types are wrapped in a CARD_BACKGROUND_STYLE addition unless their subtype is one
     * of three exceptions. Example: ComponentList with subtype "Foo" is wrapped, while
     * ComponentCarousel with CarouselCoupons is added directly.
     */
    private void addComponents(ComponentFactory componentFactory,
                               CommonComponentData component, String componentType, String subType){
        ShukranComponentContract componentView = componentFactory.
                getView(componentType, subType);

        if (componentView != null) {
            if (!(componentType.equals("ComponentCarousel") ||
                    componentType.equals("ComponentDigitalAdvantage") ||
                    componentType.equals("ComponentList")||
                    componentType.equals("ComponentCoBrandedCards")))
            {
                // The widget is attached to the container before its data is set.
                getView().getContainer().addView(componentView.getView());
                componentView.setComponentData(component);
            }
            else
            {
                if(subType.equals("CarouselCoupons") ||
                        subType.equals("CarouselHighlights") ||
                        subType.equals("ComponentHomeIcons"))
                {
                    getView().getContainer().addView(componentView.getView());
                    componentView.setComponentData(component);
                }
                else
                {
                    // For wrapped widgets, the addition's view is attached instead of the widget's
                    // own view, and data is delivered through renderComponentData.
                    ShukranViewAdditionsContract componentViewAddition = ComponentViewAdditionsFactory.
                            getComponent(componentView, "CARD_BACKGROUND_STYLE");
                    getView().getContainer().addView(componentViewAddition.getView());
                    componentViewAddition.renderComponentData(component);
                }


            }
        }

    }


    private void setDataStatus(boolean isFetching) {
        isDataLoading = isFetching;
    }

    private boolean isLoading() {
        return isDataLoading;
    }

    @Override
    public void setHomeSkeletonModel(BaseResponseDataListModel<CommonComponentData> homeSkeletonModel) {
        this.mHomeSkeletonModel = homeSkeletonModel;
    }

    @Override
    public BaseResponseDataListModel<CommonComponentData> getHomeSkeletonModel() {
        return mHomeSkeletonModel;
    }

    @Override
    public boolean isDataLoaded() {
        return mHomeSkeletonModel != null;
    }

    @Override
    public void getSkeleton() {
        // Builds a new interactor and repository on every call. The result is not cached here; it
        // is only handed to the view.
        new GetSkeletonInteractorImpl(new OnBoardingAPIRepository()).getHomeSkeleton(new InteractorCallback<BaseResponseDataListModel<CommonComponentData>>() {

            @Override
            public void onError(int requestCode, Errors error, int extra) {
                // The isViewActive check keeps a late response from reaching a view that is gone.
                if (isViewActive())
                    getView().onError(requestCode, error,extra);
            }

            @Override
            public void onSuccess(BaseResponseDataListModel<CommonComponentData> data, int extra) {

                if (isViewActive()) {
                    getView().onSkeletonSuccess(data);
                }
            }
        });
    }

    @Override
    public void updateSkeletonViews(BaseResponseDataListModel<CommonComponentData> data, boolean isGuest) {
        // Calls made while a rebuild is in progress are dropped, not queued.
        if (!isLoading()) {
            setDataStatus(true);
            // The model is stored before the null check, so passing null clears the cached model
            // and isDataLoaded() returns false again.
            setHomeSkeletonModel(data);
            if (data != null && data.getData() != null) {
                setComponents(data.getData(), isGuest);
            } else {
                Log.d(TAG, "updateSkeletonViews homeSkeletonModel is null ");
            }
            setDataStatus(false);
        }
    }

    @Override
    public void refreshHeader()
    {
        // Scans only the container's direct children and refreshes the first HeaderSignedInUser it
        // finds.
        for (int i = 0; i < getView().getContainer().getChildCount(); i++) {
            View child = getView().getContainer().getChildAt(i);
            if (child instanceof HeaderSignedInUser) {
                ((HeaderSignedInUser)child).refresh();
                break;
            }
        }

    }

    @Override
    public void saveCbccViewStatus() {
        // Marks the popup as viewed, sending is_viewed as the string "1" and not as a number.
        HashMap<String, Object> requestModel = new HashMap<>();
        requestModel.put("type", "CBCC_CONGRATULATION_POPUP_STATUS");
        requestModel.put("is_viewed", "1");
        new GetSkeletonInteractorImpl(new OnBoardingAPIRepository()).saveCbccViewStatus(requestModel,new InteractorCallback<BaseResponseDataModel<UserEligibility>>() {
            @Override
            public void onError(int requestCode, Errors error, int extra) {
                if (isViewActive())
                    getView().onError(requestCode, error,extra);
            }

            @Override
            public void onSuccess(BaseResponseDataModel<UserEligibility> data, int extra) {
                // A successful response needs no view update.
                if (isViewActive()) {
                    //Nothing to do
                }
            }
        });
    }

    @Override
    public void sendTierUpgradeViewed() {
        // Same request shape as saveCbccViewStatus but with the tier-change type; errors go to the
        // view and success is ignored.
        HashMap<String, Object> requestModel = new HashMap<>();
        requestModel.put("type", "TIER_UPGRADE_DOWNGRADE");
        requestModel.put("is_viewed", "1");
        new GetSkeletonInteractorImpl(new OnBoardingAPIRepository())
                .sendTierUpgradeViewed(requestModel,new InteractorCallback<BaseResponseDataModel<UserEligibility>>() {
                    @Override
                    public void onError(int requestCode, Errors error, int extra) {
                        if (isViewActive())
                            getView().onError(requestCode, error,extra);
                    }

                    @Override
                    public void onSuccess(BaseResponseDataModel<UserEligibility> data, int extra) {
                        if (isViewActive()) {
                            //Nothing to do
                        }
                    }
                });
    }

}
