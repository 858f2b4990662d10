/*
 * Loads a store's details through an interactor and turns the returned component list into views
 * on the screen. getStoreDetails builds a new interactor on each call, passing the user's location
 * flag and hash from ConfigurationManager. On success, and only while the view is active, the
 * result is cached, setComponent fills the view's container, and onDataSet is called. Errors go to
 * the view only while it is active.
 */
package com.galnoto.shukran.modules.brands.presenter;

import android.text.TextUtils;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.StoreDetailInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonDetails;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.BrandsAPIRepository;
import com.galnoto.shukran.modules.brands.contracts.StoreDetailContract;
import com.galnoto.shukran.modules.commons.base.BasePresenter;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentContract;
import com.galnoto.shukran.modules.factory.ComponentFactory;
import com.galnoto.shukran.modules.factory.ComponentKit;
import com.galnoto.shukran.utils.ConfigurationManager;

import java.util.List;

/**
 * Store Detail Presenter Class
 */
public class StoreDetailPresenter extends BasePresenter<StoreDetailContract.View> implements StoreDetailContract.Presenter {

	/**
	 * Assigned only in the success callback, so it stays null until a load succeeds; isDataLoaded
	 * and getShareURL depend on this.
	 */
	private CommonDetails mStoreDetails;

	public StoreDetailPresenter(StoreDetailContract.View view) {
		super(view);
	}

	private void setComponent(CommonDetails details) {
		if (details != null) {
			List<CommonComponentData> componentData = details.getComponentData();
			if (componentData != null && getView().getContainer() != null) {
				ComponentFactory factory = new ComponentKit(getView().getContainer());

				for (CommonComponentData data : componentData) {
					ShukranComponentContract view;
					// A "ComponentHeader" entry fills the app bar instead of the container; any
					// other name goes to the factory by component and subtype.
					switch (data.getComponent()) {

						case "ComponentHeader":
							getView().setAppBarData(data);
							break;
						default:
							view = factory.getView(data.getComponent(), data.getSubType());
							// Names the factory cannot map return null and are skipped without an
							// error.
							if (view != null) {
								getView().getContainer().addView(view.getView());
								view.setComponentData(data);
							}
							break;
					}
				}

			} else {
				// Shown when the component list is missing or the view has no container, as well
				// as when the details are null.
				getView().setNoDataToLoadError();
			}
		} else {
			getView().setNoDataToLoadError();
		}
	}


	/**
	 *
	 * @return shareurl
	 */
	@Override
	public String getShareURL() {
		// Returns an empty string, never null, so callers need no null check.
		return (mStoreDetails != null && !TextUtils.isEmpty(mStoreDetails.getShareUrl())) ? mStoreDetails.getShareUrl() : "";
	}


	/**
	 * This method Interactor call to get the Data.
	 */
	@Override
	public void getStoreDetails(String storeId) {
		StoreDetailInteractorImpl interactor = new StoreDetailInteractorImpl(new BrandsAPIRepository());
		interactor.getStoreDetail(storeId, ConfigurationManager.getInstance().isUserLocationAvailable(), ConfigurationManager.getInstance().getUserHash(), new InteractorCallback<CommonDetails>() {
			@Override
			public void onSuccess(CommonDetails pojo, int i) {
				if (isViewActive()) {
					mStoreDetails = pojo;
					// The views are built before onDataSet, so the view sees a filled container
					// when notified.
					setComponent(pojo);
					getView().onDataSet();
				}
			}

			@Override
			public void onError(int i, Errors errors, int i1) {
				if (isViewActive()) {
					getView().onError(i, errors, i1);
				}
			}
		});
	}

	@Override
	public boolean isDataLoaded() {
		return mStoreDetails != null;
	}

	@Override
	public void onErrorHandler(int i, Errors error, int i1) {

	}
}
