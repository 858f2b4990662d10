/*
 * Shows a list of loyalty point conversions between a source and a target partner, with a shimmer
 * while loading, an empty state, error dialogs and an optional all-transactions button.
 * setComponentData passes the data path to a lazily built presenter that holds this view. The
 * other LoyaltyTransactionContract.View overrides are the callbacks that fill the screen: one
 * builds a row per item, two switch the empty state, and one configures the button. parentLayout
 * stays GONE from inflation until one of those callbacks or endShimmer makes it visible. Dialogs
 * and navigation rely on containerContract, which only the two-argument constructor sets.
 */
package com.galnoto.shukran.modules.commons.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.galnoto.shukran.R
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData
import com.galnoto.shukran.modules.commons.base.BaseView
import com.galnoto.shukran.modules.commons.base.ComponentViewStateHandler
import com.galnoto.shukran.modules.commons.base.StateBaseActivity
import com.galnoto.shukran.modules.commons.base.StateLayoutHelper
import com.galnoto.shukran.modules.commons.base.StateLayoutProvider
import com.galnoto.shukran.modules.commons.typeface.TypefacedButton
import com.galnoto.shukran.modules.commons.typeface.TypefacedTextView
import com.galnoto.shukran.modules.commons.widgets.contract.LoyaltyTransactionContract
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentContract
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranContainerComponentContract
import com.galnoto.shukran.modules.commons.widgets.model.TransactionHistoryItems
import com.galnoto.shukran.modules.commons.widgets.model.TransactionHistoryResponse
import com.galnoto.shukran.modules.commons.widgets.presenter.LoyaltyTransactionViewPresenter
import com.galnoto.shukran.modules.home.fragment.HelpDialog
import com.galnoto.shukran.utils.LocaleHelper
import com.galnoto.shukran.utils.ShukranInlineNavigationManager
import com.galnoto.shukran.utils.StringsRepository

/**
 * The same instance is the presenter's view, the component handed to the container, and the
 * state-layout provider used by the shimmer handler.
 */
class ComponentLoyaltyTransactionView : ConstraintLayout, LoyaltyTransactionContract.View,
    ShukranComponentContract<CommonData>, BaseView, StateLayoutProvider {

    /**
     * Set only by the two-argument constructor and null for the attribute constructors, in which
     * case showErrorDialog shows nothing.
     */
    private var containerContract: ShukranContainerComponentContract? = null

    /**
     * Created on first access, which is the startShimmer call made during init, with this view
     * passed as both arguments.
     */
    private val viewState: ComponentViewStateHandler by lazy {
        ComponentViewStateHandler(this, this)
    }

    /**
     * The init block runs before this body, so the layout is already inflated and the shimmer
     * already started when containerContract is assigned.
     */
    constructor(
        context: Context?,
        containerContract: ShukranContainerComponentContract,
    ) : super(context!!) {
        this.containerContract = containerContract
    }

    /**
     * Built on the first setComponentData call that carries a dataPath, with this view as its
     * callback target.
     */
    private val mPresenter: LoyaltyTransactionContract.Presenter by lazy {
        LoyaltyTransactionViewPresenter(this)
    }

    fun setupView(context: Context?) {
        View.inflate(context, R.layout.component_loyalty_transaction_view, this)
        // Content is hidden while loading; endShimmer or any of the result callbacks makes
        // parentLayout visible again.
        findViewById<ConstraintLayout>(R.id.parentLayout).visibility = View.GONE
        viewState.startShimmer()
    }

    /**
     * A null list changes nothing, while an empty list shows the headers with no rows.
     */
    override fun showTransactionList(transactionHistoryItems: List<TransactionHistoryItems>?) {
        transactionHistoryItems?.let {
            findViewById<ConstraintLayout>(R.id.parentLayout).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.transactionHistoryList).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.container).visibility = View.VISIBLE
            val sourcePartnerText: String = StringsRepository.getString(R.string.source_partner, context)
            findViewById<TypefacedTextView>(R.id.sourcePartnerTitle).text = sourcePartnerText.trim()
            val conversionPartnerText: String = StringsRepository.getString(R.string.conversion_partner, context)
            findViewById<TypefacedTextView>(R.id.convertedPartnerTitle).text = conversionPartnerText.trim()
            // Clears earlier rows, so a repeated call replaces the list instead of appending
            // duplicates.
            findViewById<LinearLayout>(R.id.container).removeAllViews()
            for (items in it) {
                // The container is passed for layout params but attachToRoot is false, because the
                // row is added explicitly once it is filled in.
                val convertedView = LayoutInflater.from(context)
                    .inflate(
                        R.layout.component_transaction_column_view_layout,
                        findViewById<LinearLayout>(R.id.container),
                        false
                    )
                convertedView.findViewById<TypefacedTextView>(R.id.sourcePartnerName).text = items.sourcePartner

                convertedView.findViewById<TypefacedTextView>(R.id.conversionPartnerName).text = items.targetPartner

                // The source column shows the points given up, prefixed with a minus. For mode S2P
                // (compared ignoring case) that is shukranPoints; otherwise takeIf yields null and
                // partnerPoints is used. For example, mode s2p with shukranPoints 500 gives -500.
                convertedView.findViewById<TypefacedTextView>(R.id.sourcePartnerPoints).text = "-" +
                        (items.shukranPoints.takeIf { items.mode.equals("S2P", true) } ?: items.partnerPoints)
                // The target column mirrors that rule: mode P2S shows shukranPoints and any other
                // mode shows partnerPoints. An S2P row therefore reads minus Shukran points on the
                // left and partner points on the right.
                convertedView.findViewById<TypefacedTextView>(R.id.conversionPartnerPoints).text =
                    items.shukranPoints.takeIf { items.mode.equals("P2S", true) } ?: items.partnerPoints
                convertedView.findViewById<TypefacedTextView>(R.id.dateText).text = items.conversionDate
                convertedView.findViewById<TypefacedTextView>(R.id.conversionState).text = items.status
                // Only an exact, case-sensitive conversion_state of FAILED colours the status
                // orange red; every other value, null included, is black.
                val state =
                    if (items.conversion_state == "FAILED") convertedView.resources.getColor(R.color.orange_red) else convertedView.resources.getColor(
                        R.color.black
                    )
                convertedView.findViewById<TypefacedTextView>(R.id.conversionState).setTextColor(state)
                if (items.show_info) {
                    convertedView.findViewById<TypefacedTextView>(R.id.conversionState).setPadding(
                        10.takeIf { !LocaleHelper.isRtl(convertedView.context) } ?: 30,
                        0,
                        30,
                        0
                    )
                    convertedView.findViewById<AppCompatImageView>(R.id.conversionStateInfo).visibility = View.VISIBLE
                    // Tapping the info icon opens a help dialog with this row's info_text and an
                    // OK button that only dismisses it. The host must be a StateBaseActivity for
                    // the cast to succeed.
                    convertedView.findViewById<AppCompatImageView>(R.id.conversionStateInfo).setOnClickListener {
                        containerContract.let {
                            HelpDialog.Builder((containerContract as StateBaseActivity).supportFragmentManager)
                                .setMessage(items.info_text)
                                .setButtonNegative(
                                    StringsRepository.getString(
                                        R.string.ok,
                                        convertedView.context
                                    )
                                )
                                .setNegativeListener { dialog, _ -> dialog.dismiss() }
                                .showDialog()
                        }
                    }
                }
                findViewById<LinearLayout>(R.id.container).addView(convertedView)
            }
        }
    }

    /**
     * Shows errorMsg in a help dialog on the host activity's fragment manager. Nothing appears
     * when containerContract is null.
     */
    override fun showErrorDialog(errorMsg: String?) {
        containerContract?.let {
            HelpDialog.Builder(it.getActivity().supportFragmentManager).setMessage(
                errorMsg
            ).setButtonNegative(
                StringsRepository.getString(
                    R.string.ok,
                    it.getActivity()
                )
            )
                .setNegativeListener { dialogInterface, _ -> dialogInterface.dismiss() }
                .showDialog()
        }

    }

    /**
     * Only dataPath is used, and a null object or null dataPath makes no request.
     */
    override fun setComponentData(`object`: CommonComponentData<CommonData>?) {
        `object`?.dataPath?.let { mPresenter.getTransactionList(it) }
    }

    /**
     * Stops the shimmer and reveals parentLayout; its children keep whatever visibility the
     * callbacks gave them.
     */
    override fun endShimmer() {
        viewState.endShimmer()
        findViewById<ConstraintLayout>(R.id.parentLayout).visibility = View.VISIBLE
    }

    override fun getViewContext(): Context {
        return context
    }

    override fun getView(): View {
        return this
    }

    /**
     * The component counts as active only while it is attached to a window.
     */
    override fun isActive(): Boolean {
        return isAttachedToWindow
    }

    override fun onViewRendered(view: View?, viewStateId: Int) = StateLayoutHelper.onViewRendered(this, view, viewStateId)

    /**
     * Every state id maps to the same shimmer layout.
     */
    override fun getViewStateLayout(state: Int): Int {
        return R.layout.shimmer_component_coalition_view
    }

    override fun getContainer(): ViewGroup {
        return findViewById<LinearLayout>(R.id.parentContainer)
    }

    override fun getContainerContract(): ShukranContainerComponentContract? {
        return containerContract
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr)

    /**
     * Runs for every constructor, after the superclass constructor and before any secondary
     * constructor body.
     */
    init {
        setupView(context)
    }

    /**
     * Hides both the whole content and the empty-state text.
     */
    override fun hideTransactionHistoryView() {
        findViewById<ConstraintLayout>(R.id.parentLayout).visibility = View.GONE
        findViewById<TypefacedTextView>(R.id.textNoTransaction).visibility = View.GONE
    }

    override fun showNoTransactionHistoryView() {
        findViewById<ConstraintLayout>(R.id.parentLayout).visibility = View.VISIBLE
        findViewById<TypefacedTextView>(R.id.textNoTransaction).visibility = View.VISIBLE
    }
    /**
     * Reveals parentLayout and the button, labelled with data.title. A disabled button is drawn at
     * 20% opacity.
     */
    override fun showActionButton(data: TransactionHistoryResponse) {
        findViewById<ConstraintLayout>(R.id.parentLayout).visibility = View.VISIBLE
        val allTransactionButton = findViewById<TypefacedButton>(R.id.allTransactionButton)
        allTransactionButton.visibility = View.VISIBLE
        allTransactionButton.text = data.title

        allTransactionButton.isEnabled = data.isEnabled
        if (!data.isEnabled) {
            allTransactionButton.setAlpha(0.2f)
        }

        // Calling findViewById on the button returns the button itself. A click resolves an intent
        // for data.actionPath through the navigation manager and starts it from the button's
        // context.
        allTransactionButton.findViewById<TypefacedButton>(R.id.allTransactionButton)
            .setOnClickListener {
                var intent = ShukranInlineNavigationManager.getInstance()
                    .getIntent(data.actionPath, allTransactionButton.context)
                allTransactionButton.context.startActivity(intent)
            }
    }
}
