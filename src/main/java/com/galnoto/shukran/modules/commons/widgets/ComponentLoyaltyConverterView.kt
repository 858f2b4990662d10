/*
 * A ConstraintLayout widget that lets the user pick a Shukran points amount and convert it,
 * leaving the calculation to a lazily created LoyaltyConverterViewPresenter. setComponentData
 * passes the LoyaltyConversionModel to the presenter, which answers through setView(items) with
 * the selectable amounts and through onPointsCalculated with the texts to show. Selections from
 * the converter view and from the points dialog flow back into the presenter. The convert button
 * shows a progress overlay on the container and sends the displayed points text to the presenter;
 * onSuccess then opens LoyaltySuccessActivity and finishes the current activity.
 */
package com.galnoto.shukran.modules.commons.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.galnoto.shukran.R
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData
import com.galnoto.shukran.domain.repository.api.responsemodel.loyality.LoyaltyConversionModel
import com.galnoto.shukran.modules.commons.base.BaseView
import com.galnoto.shukran.modules.commons.base.StateBaseActivity
import com.galnoto.shukran.modules.commons.typeface.TypefacedButton
import com.galnoto.shukran.modules.commons.typeface.TypefacedTextView
import com.galnoto.shukran.modules.commons.widgets.contract.LoyaltyConverterContract
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentContract
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranContainerComponentContract
import com.galnoto.shukran.modules.commons.widgets.presenter.LoyaltyConverterViewPresenter
import com.galnoto.shukran.modules.home.fragment.HelpDialog
import com.galnoto.shukran.modules.promotions.activity.LoyaltySuccessActivity
import com.galnoto.shukran.modules.promotions.fragments.ShukranPointsDialogFragment
import com.galnoto.shukran.utils.StringsRepository
import com.galnoto.shukran.utils.analytics.AnalyticsUtil

@SuppressLint("ViewConstructor")
class ComponentLoyaltyConverterView : ConstraintLayout, BaseView, ShukranComponentContract<LoyaltyConversionModel>, LoyaltyConverterContract.View, View.OnClickListener,
        ShukranPointsConverterView.OnItemSelectedCallback, ShukranPointsDialogFragment.CallbackListener {

    /**
     * Set only by the two-argument constructor; views built from XML attributes leave it null, so
     * the dialogs and the success navigation are skipped for them.
     */
    private var containerContract: ShukranContainerComponentContract? = null
    /**
     * lazy defers construction until the first presenter call, which comes after this view has
     * been built.
     */
    private val mPresenter: LoyaltyConverterViewPresenter by lazy { LoyaltyConverterViewPresenter(this) }

    constructor(context: Context, containerContract: ShukranContainerComponentContract) : super(context) {
        this.containerContract = containerContract
        setView(context)
    }

    private fun setView(context: Context) {
        // Inflates with this view as the attached parent, so findViewById on this view reaches the
        // layout's children. The convert button is the only view wired to onClick.
        View.inflate(context, R.layout.component_loyalty_convertor, this)
        findViewById<TypefacedButton>(R.id.buttonConvertNow).setOnClickListener(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, i: Int) : super(context, attrs, i) {
        setView(context)
    }

    override fun getView(): View = this

    override fun getViewContext(): Context = context

    override fun setComponentData(commonComponentData: CommonComponentData<LoyaltyConversionModel>?) {
        commonComponentData?.data?.let {
            mPresenter.onSetComponent(it)
        }
    }

    /**
     * Fills three labels: the points and the pending points through the shukran_points format, and
     * the calculated value joined with its conversion text through the place_holders format.
     */
    override fun onPointsCalculated(shukranPoints: Int, calculatedValue: String, conversionText: String, pendingShukrans: Int) {
        findViewById<TypefacedTextView>(R.id.textShukranValue).text = StringsRepository.getString(R.string.shukran_points, context, shukranPoints)
        findViewById<TypefacedTextView>(R.id.textCalculatedValue).text = StringsRepository.getString(R.string.place_holders, context, calculatedValue, conversionText)
        findViewById<TypefacedTextView>(R.id.txtPendingShukrans).text = StringsRepository.getString(R.string.shukran_points, context, pendingShukrans)


    }

    override fun setView(items: List<String>) {
        // Passes this view as the converter's callback, so selections made on it come back through
        // the callback methods below.
        findViewById<ShukranPointsConverterView>(R.id.convertView).setView(items, this)
    }

    override fun isActive(): Boolean = isAttachedToWindow

    /**
     * The index refers to the items last given to setView; the presenter turns it into
     * recalculated points.
     */
    override fun onItemSelected(index: Int) {
        mPresenter.onShukranPointsReceived(index)
    }

    override fun onItemClicked(item: String) {
        mPresenter.onOtherShukranPointsClicked(item)
    }

    /**
     * Opens a dialog that lists the presenter's other amounts, with this view as its listener.
     */
    override fun onOthersClicked() {
        containerContract?.let {
            ShukranPointsDialogFragment.showDialog(it.getActivity().supportFragmentManager, mPresenter.getOtherItems(), this)
        }
    }

    /**
     * Requires the container to be a StateBaseActivity, whose progress overlay onClick opened.
     */
    override fun hideProgress() {
        (containerContract as StateBaseActivity).hideDynamicProgress()
    }

    /**
     * Restores the converter's previous selection when nothing was chosen.
     */
    override fun onNoItemSelected() {
        findViewById<ShukranPointsConverterView>(R.id.convertView).resetToPreviousView()
    }

    override fun onClick(view: View?) {
        if (view == findViewById<TypefacedButton>(R.id.buttonConvertNow)) {
            (containerContract as StateBaseActivity).showProgress(R.layout.progress)
            // Sends the formatted text of textShukranValue, as last written by onPointsCalculated,
            // rather than a raw number.
            mPresenter.onConvertClicked(findViewById<TypefacedTextView>(R.id.textShukranValue).text.toString())
            AnalyticsUtil.sendClicks(context, "Mobily Transfer", "Tapped", findViewById<TypefacedButton>(R.id.buttonConvertNow).text.toString())
        }
    }

    /**
     * Navigates only when the container is itself an AppCompatActivity. Finishing it after
     * starting the success screen removes the converter screen from the back stack.
     */
    override fun onSuccess(title: String, description: String) {
        if (containerContract is AppCompatActivity) {
            val intent = Intent((containerContract as AppCompatActivity), LoyaltySuccessActivity::class.java)
            intent.putExtra("loyalty_title", title)
            intent.putExtra("loyalty_desc", description)
            (containerContract as AppCompatActivity).startActivity(intent)
            (containerContract as AppCompatActivity).finish()
        }
    }

    override fun showErrorDialog(message: String?) {
        containerContract?.let {
            // Shows the message in a HelpDialog whose single OK button only dismisses it; the ?.
            // calls end the chain quietly if any builder step returns null.
            HelpDialog.Builder(it.getActivity().supportFragmentManager)?.setMessage(message)?.setButtonNegative(StringsRepository.getString(R.string.ok, it.getActivity()))
                    ?.setNegativeListener { dialog, _ -> dialog.dismiss() }?.showDialog()
        }
    }
}
