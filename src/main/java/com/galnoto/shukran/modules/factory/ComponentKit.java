/*
 * Creates widgets for server-described screen components. getView looks up the sub type first and
 * falls back to the component name. It builds the widget with the container's Context and stamps
 * it with the screen name last set through setScreenName. create holds the name-to-widget table:
 * most names need only the Context, a few also pass their own name or a gravity, and the loyalty
 * and coalition widgets receive the container contract when one was given. A null or unknown name
 * yields null, which callers must handle.
 */
package com.galnoto.shukran.modules.factory;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;

import com.galnoto.shukran.modules.commons.widgets.ActionButton;
import com.galnoto.shukran.modules.commons.widgets.CardDetailsViewHome;
import com.galnoto.shukran.modules.commons.widgets.CardDetailsWithShukranViewCard;
import com.galnoto.shukran.modules.commons.widgets.CardDetailsWithShukranViewCardNew;
import com.galnoto.shukran.modules.commons.widgets.CardProgressViewHome;
import com.galnoto.shukran.modules.commons.widgets.ComponentBannerView;
import com.galnoto.shukran.modules.commons.widgets.ComponentBenefitsWithCardsView;
import com.galnoto.shukran.modules.commons.widgets.ComponentCBCC;
import com.galnoto.shukran.modules.commons.widgets.ComponentCBCCCalculator;
import com.galnoto.shukran.modules.commons.widgets.ComponentCoalitionView;
import com.galnoto.shukran.modules.commons.widgets.ComponentContainer;
import com.galnoto.shukran.modules.commons.widgets.ComponentLoyaltyConverterView;
import com.galnoto.shukran.modules.commons.widgets.ComponentLoyaltyMobileView;
import com.galnoto.shukran.modules.commons.widgets.ComponentLoyaltyTransactionView;
import com.galnoto.shukran.modules.commons.widgets.ComponentMinimumBalanceView;
import com.galnoto.shukran.modules.commons.widgets.ComponentPartnerConversionView;
import com.galnoto.shukran.modules.commons.widgets.ComponentProgramGridView;
import com.galnoto.shukran.modules.commons.widgets.ComponentProgrammeBenefitsInline;
import com.galnoto.shukran.modules.commons.widgets.ComponentProgrammeProgressView;
import com.galnoto.shukran.modules.commons.widgets.ComponentReceiptsTransaction;
import com.galnoto.shukran.modules.commons.widgets.ComponentReceiptsTransactionList;
import com.galnoto.shukran.modules.commons.widgets.ComponentTierBannerView;
import com.galnoto.shukran.modules.commons.widgets.ComponentTierInfoLoggedInUser;
import com.galnoto.shukran.modules.commons.widgets.CouponCarousel;
import com.galnoto.shukran.modules.commons.widgets.DescriptionView;
import com.galnoto.shukran.modules.commons.widgets.DigitalAdvantageView;
import com.galnoto.shukran.modules.commons.widgets.EventsComponentView;
import com.galnoto.shukran.modules.commons.widgets.GoldBenefitBrandsView;
import com.galnoto.shukran.modules.commons.widgets.GoldBenefitsView;
import com.galnoto.shukran.modules.commons.widgets.GoldProgressView;
import com.galnoto.shukran.modules.commons.widgets.GuestHeaderView;
import com.galnoto.shukran.modules.commons.widgets.GuestTierInfoView;
import com.galnoto.shukran.modules.commons.widgets.HeaderSignedInUser;
import com.galnoto.shukran.modules.commons.widgets.HeaderView;
import com.galnoto.shukran.modules.commons.widgets.HighlightsCarousel;
import com.galnoto.shukran.modules.commons.widgets.HomeIconsCarouselView;
import com.galnoto.shukran.modules.commons.widgets.HowManyShukranDetailView;
import com.galnoto.shukran.modules.commons.widgets.HtmlWebView;
import com.galnoto.shukran.modules.commons.widgets.InboxPromotionMessageHeaderView;
import com.galnoto.shukran.modules.commons.widgets.InlineGoldBenefitsView;
import com.galnoto.shukran.modules.commons.widgets.InlineImageTextView;
import com.galnoto.shukran.modules.commons.widgets.LocationDetailView;
import com.galnoto.shukran.modules.commons.widgets.MemberTimeComponentContract;
import com.galnoto.shukran.modules.commons.widgets.NearestStoreCarouselView;
import com.galnoto.shukran.modules.commons.widgets.OffersCarousel;
import com.galnoto.shukran.modules.commons.widgets.PartnerOffersCarousel;
import com.galnoto.shukran.modules.commons.widgets.ProgrammesCarousel;
import com.galnoto.shukran.modules.commons.widgets.ProgressViewGeneric;
import com.galnoto.shukran.modules.commons.widgets.PromotionsCarousel;
import com.galnoto.shukran.modules.commons.widgets.RecommendedOffersCarousel;
import com.galnoto.shukran.modules.commons.widgets.ShukranInlineCalculator;
import com.galnoto.shukran.modules.commons.widgets.ShukranPayDetailsViewCard;
import com.galnoto.shukran.modules.commons.widgets.SpecialOffersCarousel;
import com.galnoto.shukran.modules.commons.widgets.StoreAddressView;
import com.galnoto.shukran.modules.commons.widgets.TransparentActionButton;
import com.galnoto.shukran.modules.commons.widgets.WhatsNewCarousel;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentContract;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranContainerComponentContract;

/**
 * The {@link ComponentFactory} of the app: maps the API's sub_type (or, for container-level types, the component)
 * to its widget, built with the container's Context. Types it does not know give null. Widgets whose server names
 * the tree does not hold are known by their class names.
 */
public class ComponentKit implements ComponentFactory {

    /**
     * Parent view group. Only its Context is used, and when it is null getView returns null for
     * every request.
     */
    private final ViewGroup container;
    /**
     * Optional contract passed to the loyalty, coalition and minimum-balance widgets. It is null
     * when the one-argument constructor is used.
     */
    private final ShukranContainerComponentContract containerContract;
    /**
     * Applied to each widget that getView returns. It stays null until setScreenName is called.
     */
    private String screenName;

    public ComponentKit(ViewGroup container) {
        // With no container contract, the contract-taking widgets fall back to their AttributeSet
        // constructors.
        this(container, null);
    }

    public ComponentKit(ViewGroup container, ShukranContainerComponentContract containerContract) {
        this.container = container;
        this.containerContract = containerContract;
    }

    @Override
    public void setScreenName(String screenName) {
        // Only widgets created after this call get the new name; widgets built earlier keep the
        // value they were given.
        this.screenName = screenName;
    }

    @Override
    public ShukranComponentContract getView(String component, String subType) {
        // With no container there is no Context to build with, so nothing is created.
        if (container == null) {
            return null;
        }
        // The sub type is tried first because it names the specific widget.
        ShukranComponentContract view = create(container.getContext(), subType);
        // The fallback to the component name is skipped when that name is null or equal to the sub
        // type, since the same lookup would miss again. Example: component "ComponentContainer"
        // with sub type "Unknown" misses on the sub type and then yields a ComponentContainer.
        if (view == null && component != null && !component.equals(subType)) {
            view = create(container.getContext(), component);
        }
        if (view != null) {
            // The screen name is set only on a found widget; a null result is returned untouched.
            view.setScreenName(screenName);
        }
        return view;
    }

    private ShukranComponentContract create(Context context, String type) {
        // A null name has to be caught before the switch, because switching on a null String
        // throws NullPointerException.
        if (type == null) {
            return null;
        }
        switch (type) {
            // Keys are exact, case-sensitive matches against the names from the server.
            case "ComponentTitleHeader":
                return new HeaderView(context);
            case "ComponentDetailsText":
                return new DescriptionView(context);
            // The four icon-text keys share one widget and pass their key along, so the widget can
            // tell the variants apart.
            case "TextIconTermsAndConditions":
            case "TextIconReceiptsTransactions":
            case "TextIconFAQ":
            case "TextIconCalulator":
                return new InlineImageTextView(context, type);
            case "ComponentProgramProgress":
                return new ComponentProgrammeProgressView(context);
            case "ComponentAddressSchedule":
                return new StoreAddressView(context);
            case "ComponentGoldBenefitsInline":
                return new InlineGoldBenefitsView(context);
            case "ComponentProgramBenefitsInline":
                return new ComponentProgrammeBenefitsInline(context);
            case "ComponentInboxPromoHeader":
                return new InboxPromotionMessageHeaderView(context);
            case "ComponentDateAndUserCategoryComponent":
                return new MemberTimeComponentContract(context);
            case "ComponentBtnAction":
                return new ActionButton(context);
            // Both keys give the same transparent button, centred horizontally.
            case "ComponentExtraBtnAction":
            case "ComponentViewAllTransactions":
                return new TransparentActionButton(context, Gravity.CENTER_HORIZONTAL);
            case "ComponentGoldCircularProgress":
                return new GoldProgressView(context);
            case "ComponentLoyaltyMinimumBalance":
                // With a container contract the widget receives it; otherwise the AttributeSet
                // constructor is used with null. The cast selects that overload, because a bare
                // null would match both two-argument constructors and fail to compile.
                return containerContract != null ? new ComponentMinimumBalanceView(context, containerContract)
                        : new ComponentMinimumBalanceView(context, (AttributeSet) null);
            case "ComponentLoyaltyConversion":
                return containerContract != null ? new ComponentPartnerConversionView(context, containerContract)
                        : new ComponentPartnerConversionView(context, (AttributeSet) null);
            case "ComponentLoyaltyDetails":
                // Same choice between the contract constructor and the attribute constructor as
                // above.
                return containerContract != null ? new ComponentLoyaltyMobileView(context, containerContract)
                        : new ComponentLoyaltyMobileView(context, (AttributeSet) null);
            case "ComponentGuestView":
                return new GuestHeaderView(context);
            case "ComponentHomeHeader":
                return new HeaderSignedInUser(context);
            case "ShukranDetailsHome":
                // This key builds the New variant of the card; the older
                // CardDetailsWithShukranViewCard has its own key further down.
                return new CardDetailsWithShukranViewCardNew(context);
            case "CarouselCoupons":
                return new CouponCarousel(context);
            case "CarouselHighlights":
                return new HighlightsCarousel(context);
            case "ComponentHomeIcons":
                // This widget is built through its three-argument view constructor with no
                // attributes and a default style of 0.
                return new HomeIconsCarouselView(context, null, 0);
            case "ComponentDigitalAdvantage":
                return new DigitalAdvantageView(context);
            case "ComponentContainer":
                // A container widget comes from the same table as its children, so nested
                // components resolve through the same names.
                return new ComponentContainer(context);
            case "ComponentCoBrandedCards":
                return new ComponentCBCC(context);
            case "CardDetailsWithShukranViewCard":
                return new CardDetailsWithShukranViewCard(context);
            case "CardDetailsViewHome":
                return new CardDetailsViewHome(context);
            case "OffersCarousel":
                return new OffersCarousel(context);
            case "PartnerOffersCarousel":
                return new PartnerOffersCarousel(context);
            case "RecommendedOffersCarousel":
                return new RecommendedOffersCarousel(context);
            case "SpecialOffersCarousel":
                return new SpecialOffersCarousel(context);
            case "WhatsNewCarousel":
                return new WhatsNewCarousel(context);
            case "PromotionsCarousel":
                return new PromotionsCarousel(context);
            case "ProgrammesCarousel":
                return new ProgrammesCarousel(context);
            case "NearestStoreCarouselView":
                return new NearestStoreCarouselView(context);
            case "EventsComponentView":
                return new EventsComponentView(context);
            case "ComponentTierInfoLoggedInUser":
                return new ComponentTierInfoLoggedInUser(context);
            case "CardProgressViewHome":
                return new CardProgressViewHome(context);
            case "ProgressViewGeneric":
                return new ProgressViewGeneric(context);
            case "ShukranPayDetailsViewCard":
                return new ShukranPayDetailsViewCard(context);
            case "GoldBenefitsView":
                return new GoldBenefitsView(context);
            case "GoldBenefitBrandsView":
                return new GoldBenefitBrandsView(context);
            case "GuestTierInfoView":
                return new GuestTierInfoView(context);
            case "ComponentProgramGridView":
                return new ComponentProgramGridView(context);
            case "ComponentCBCCCalculator":
                return new ComponentCBCCCalculator(context);
            case "ComponentBannerView":
                return new ComponentBannerView(context);
            case "ComponentBenefitsWithCardsView":
                return new ComponentBenefitsWithCardsView(context);
            case "ComponentTierBannerView":
                return new ComponentTierBannerView(context);
            case "ComponentReceiptsTransaction":
                return new ComponentReceiptsTransaction(context);
            case "ComponentReceiptsTransactionList":
                return new ComponentReceiptsTransactionList(context);
            case "HowManyShukranDetailView":
                return new HowManyShukranDetailView(context);
            case "ShukranInlineCalculator":
                return new ShukranInlineCalculator(context);
            case "HtmlWebView":
                return new HtmlWebView(context);
            case "LocationDetailView":
                return new LocationDetailView(context);
            case "ComponentCoalitionView":
                // The coalition, loyalty-transaction and converter widgets use the same choice
                // between the contract constructor and the attribute constructor as the loyalty
                // widgets above.
                return containerContract != null ? new ComponentCoalitionView(context, containerContract)
                        : new ComponentCoalitionView(context, (AttributeSet) null);
            case "ComponentLoyaltyTransactionView":
                return containerContract != null ? new ComponentLoyaltyTransactionView(context, containerContract)
                        : new ComponentLoyaltyTransactionView(context, (AttributeSet) null);
            case "ComponentLoyaltyConverterView":
                return containerContract != null ? new ComponentLoyaltyConverterView(context, containerContract)
                        : new ComponentLoyaltyConverterView(context, (AttributeSet) null);
            default:
                // An unknown name gives null, which lets getView retry with the component name
                // before giving up.
                return null;
        }
    }
}
