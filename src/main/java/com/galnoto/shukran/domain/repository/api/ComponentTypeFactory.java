/*
 * Maps a component's sub_type string to the model type its "data" block is decoded into. The
 * constructor fills the table once with 21 entries, and several of them share a model.
 * getComponentType looks up a sub_type and returns CommonData's type for any sub_type not in the
 * table. getInstance hands out a shared instance, and ComponentParser uses that instance.
 */
package com.galnoto.shukran.domain.repository.api;

import com.google.gson.reflect.TypeToken;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData;
import com.galnoto.shukran.domain.repository.api.responsemodel.loyality.LoyaltyConversionModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.store.StoreDetailModel;
import com.galnoto.shukran.modules.commons.widgets.model.ActionButtonModel;
import com.galnoto.shukran.modules.commons.widgets.model.DescriptionViewModel;
import com.galnoto.shukran.modules.commons.widgets.model.GoldBenefitsInlineModel;
import com.galnoto.shukran.modules.commons.widgets.model.HeaderViewAppBarModel;
import com.galnoto.shukran.modules.commons.widgets.model.HeaderViewModel;
import com.galnoto.shukran.modules.commons.widgets.model.InboxPromoHeaderModel;
import com.galnoto.shukran.modules.commons.widgets.model.InlineTextViewModel;
import com.galnoto.shukran.modules.commons.widgets.model.MemberTimeComponentModel;
import com.galnoto.shukran.modules.commons.widgets.model.PartnerConversionModel;
import com.galnoto.shukran.modules.commons.widgets.model.PartnerPointMinimumBalanceModel;
import com.galnoto.shukran.modules.commons.widgets.model.ProgrammeBenefitsInlineModel;
import com.galnoto.shukran.modules.commons.widgets.model.ProgrammeProgressModel;
import com.galnoto.shukran.modules.commons.widgets.model.ProgressDataModel;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

//This class defines the mapping between component "subType" and Data Model.
public class ComponentTypeFactory {
    /**
     * The shared instance is created lazily and stays null until the first getInstance call.
     */
    private static ComponentTypeFactory mComponentTypeFactory;
    /**
     * Keys are exact, case-sensitive sub_type strings; values are the Class or Type that Gson
     * decodes the data block into.
     */
    private Map<String, Type> subTypeMap;

    public ComponentTypeFactory() {
        subTypeMap = new HashMap<>();
        subTypeMap.put("ComponentHeader", HeaderViewModel.class);
        subTypeMap.put("ComponentTitleHeader", HeaderViewAppBarModel.class);
        subTypeMap.put("ComponentDetailsText", DescriptionViewModel.class);
        // All four TextIcon sub_types decode into the same InlineTextViewModel, so they differ in
        // their JSON content, not in model type.
        subTypeMap.put("TextIconTermsAndConditions", InlineTextViewModel.class);
        subTypeMap.put("TextIconReceiptsTransactions", InlineTextViewModel.class);
        subTypeMap.put("TextIconFAQ", InlineTextViewModel.class);
        subTypeMap.put("TextIconCalulator", InlineTextViewModel.class);
        subTypeMap.put("ComponentProgramProgress", ProgrammeProgressModel.class);
        subTypeMap.put("ComponentGoldCircularProgress", ProgressDataModel.class);
        subTypeMap.put("ComponentAddressSchedule", StoreDetailModel.class);
        subTypeMap.put("ComponentGoldBenefitsInline", GoldBenefitsInlineModel.class);
        subTypeMap.put("ComponentProgramBenefitsInline", ProgrammeBenefitsInlineModel.class);
        subTypeMap.put("ComponentInboxPromoHeader", InboxPromoHeaderModel.class);
        // This entry, ComponentExtraBtnAction and ComponentViewAllTransactions all decode as
        // ActionButtonModel; likewise ComponentLoyaltyDetails and ComponentLoyaltyConverterView
        // share LoyaltyConversionModel.
        subTypeMap.put("ComponentBtnAction", ActionButtonModel.class);
        subTypeMap.put("ComponentExtraBtnAction", ActionButtonModel.class);
        subTypeMap.put("ComponentDateAndUserCategoryComponent", MemberTimeComponentModel.class);
        subTypeMap.put("ComponentLoyaltyDetails", LoyaltyConversionModel.class);
        subTypeMap.put("ComponentLoyaltyConversion", PartnerConversionModel.class);
        subTypeMap.put("ComponentLoyaltyMinimumBalance", PartnerPointMinimumBalanceModel.class);
        subTypeMap.put("ComponentViewAllTransactions", ActionButtonModel.class);
        subTypeMap.put("ComponentLoyaltyConverterView", LoyaltyConversionModel.class);
    }

    /**
     * Creates the factory on the first call and returns the same instance afterwards; the
     * constructor is public, so separate instances can still be made directly.
     */
    public static ComponentTypeFactory getInstance() {
        if (mComponentTypeFactory == null) {
            synchronized (ComponentTypeFactory.class) {
                mComponentTypeFactory = new ComponentTypeFactory();
            }
        }
        return mComponentTypeFactory;
    }

    public Type getComponentType(String subType) {
        // Checking containsKey first means this never returns null, and a new anonymous TypeToken
        // is built on every miss. For example, "ComponentHeader" returns HeaderViewModel.class,
        // while "ComponentUnknown" or a null sub_type returns the CommonData type.
        return subTypeMap.containsKey(subType) ? subTypeMap.get(subType) : new TypeToken<CommonData>() {
        }.getType();

    }
}
