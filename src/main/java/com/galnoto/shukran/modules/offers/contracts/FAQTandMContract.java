/*
 * Pairs a list presenter with its view. The presenter fetches data by event code and binds rows by
 * position. The view supplies a context and the terms title text, and is told when data is
 * populated and handed the event items.
 */
package com.galnoto.shukran.modules.offers.contracts;

import android.content.Context;

import com.galnoto.shukran.domain.repository.api.responsemodel.event.EventItem;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;
import com.galnoto.shukran.modules.commons.base.ViewStateContract;

import java.util.List;

public interface FAQTandMContract {


    interface Presenter extends  ScopedPresenter {
        void fetchData(String eventCode);

        void getFAQ(String eventCode);

        void getTAndM(String eventCode);

        void getTAndMCBCC(String eventCode);

        int getDataSize();

        boolean isDataLoaded();

        /**
         * Gives a view type for each position. Together with getDataSize, this is the pair a list
         * adapter needs to size and lay out its rows.
         */
        int getItemViewType(int position);

        /**
         * Headers and plain rows take different row contracts, so each kind of row has its own
         * bind method.
         */
        void onBindTermsTitle(TermsAndCondHeaderTitleContract row, int position);

        void onBindFAQTMRow(FAQTMRowContract row, int position);

        void onBindCBCCTNCRow(FAQTMRowContract row, int position);
    }

    interface View extends ViewStateContract {

        // To get fragment context
        Context getContext();

        void onDataPopulated();

        // To update events data in outside fragment
        void setEventsData(List<EventItem> eventItemList);

        String getTermsAndCondTitle();

    }


}
