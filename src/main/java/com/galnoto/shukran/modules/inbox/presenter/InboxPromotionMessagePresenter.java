/*
 * Shows one promotion message: getInboxMessage fetches its details from the given URL and, on
 * success, builds the screen from them, while postReadStatus reports the thread given at
 * construction as read. setComponents turns the details into views by asking a ComponentKit bound
 * to the view's container for one widget per component entry, keyed by component name and subtype,
 * then attaches it and hands it its data. The last successful result is kept in mInboxDetails,
 * which is all isDataLoaded checks. Fetch responses are handled only while the view is active.
 */
package com.galnoto.shukran.modules.inbox.presenter;

import android.util.Log;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.InboxPromotionMessageInteractorImpl;
import com.galnoto.shukran.domain.interactor.interactorimpl.InboxReadInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonDetails;
import com.galnoto.shukran.domain.repository.api.responsemodel.inbox.ReadMessageBaseModel;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.InboxAPIRepository;
import com.galnoto.shukran.modules.commons.base.BasePresenter;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentContract;
import com.galnoto.shukran.modules.factory.ComponentFactory;
import com.galnoto.shukran.modules.factory.ComponentKit;
import com.galnoto.shukran.modules.inbox.contracts.InboxPromotionMessageContract;

import java.util.List;

public class InboxPromotionMessagePresenter extends BasePresenter<InboxPromotionMessageContract.View> implements InboxPromotionMessageContract.Presenter {

    /**
     * The thread id is appended as a path segment, giving "messages/read/" followed by mThreadId.
     */
    public static final String readUrl = "messages/read/";
    /**
     * Log tag taken from the runtime class name.
     */
    private String TAG = this.getClass().getSimpleName();
    private CommonDetails mInboxDetails;
    private String mThreadId;

    public InboxPromotionMessagePresenter(InboxPromotionMessageContract.View view, String mThreadId) {
        super(view);
        this.mThreadId = mThreadId;
    }

    private void setComponents(CommonDetails commonDetails) {
        // Missing details, a missing component list or a missing container all end in the error
        // log below, with nothing added.
        List<CommonComponentData> panels = commonDetails != null ? commonDetails.getComponentData() : null;
        if (panels != null && getView().getContainer() != null) {
            ComponentFactory factory = new ComponentKit(getView().getContainer());
            for (CommonComponentData panelCommonComponentDatum : panels) {
                // Entries the factory has no widget for come back null and are skipped, so only
                // the supported components appear, in their listed order.
                ShukranComponentContract shukranComponentContract = factory.getView(panelCommonComponentDatum.getComponent(), panelCommonComponentDatum.getSubType());
                if (shukranComponentContract != null) {
                    // The widget is attached to the container first and only then given its data.
                    getView().getContainer().addView(shukranComponentContract.getView());
                    shukranComponentContract.setComponentData(panelCommonComponentDatum);
                }
            }
        } else {
            Log.e(TAG, "Data in components is null");
        }
    }

    @Override
    public void getInboxMessage(String url) {
        new InboxPromotionMessageInteractorImpl(new InboxAPIRepository())
                .getInboxMessage(url, new InteractorCallback<CommonDetails<CommonData>>() {
                    @Override
                    public void onError(int errorCode, Errors error, int requestId) {
                        if (isViewActive()) {
                            getView().onError(errorCode, error, requestId);
                        }
                    }

                    @Override
                    public void onSuccess(CommonDetails<CommonData> basePromotionMessageModel, int requestId) {
                        if (isViewActive()) {
                            // Stored before the views are built, so isDataLoaded turns true even
                            // if no component could be shown.
                            mInboxDetails = basePromotionMessageModel;
                            // The shimmer placeholder is ended before the components are added to
                            // the container.
                            getView().endShimmer();
                            setComponents(basePromotionMessageModel);
                        }
                    }
                });

    }

    @Override
    public boolean isDataLoaded() {
        return mInboxDetails != null;
    }

    @Override
    public void onErrorHandler(int requestId, Errors error, int errorCode) {

    }

    @Override
    public void postReadStatus() {
        // Uses the thread id fixed at construction, not anything taken from the loaded message.
        new InboxReadInteractorImpl(new InboxAPIRepository())
                .getReadStatus(readUrl + mThreadId, new InteractorCallback<ReadMessageBaseModel>() {
                    @Override
                    public void onError(int requestId, Errors error, int errorCode) {
                        if (isViewActive()) {
                            getView().onError(requestId, error, errorCode);
                        }
                    }

                    @Override
                    public void onSuccess(ReadMessageBaseModel promotionMessageBaseModel, int errorCode) {
                        if (promotionMessageBaseModel != null) {
                            promotionMessageBaseModel.getStatus();
                        }
                    }
                });

    }
}
