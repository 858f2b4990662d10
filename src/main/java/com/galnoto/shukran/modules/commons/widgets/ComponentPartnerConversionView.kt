/*
 * A ConstraintLayout component that shows a points conversion between a partner balance and the
 * Shukran balance in one of two directions: P2S, whose source is the partner balance and target
 * the Shukran balance, and S2P, the reverse. setComponentData stores a PartnerConversionModel,
 * picks the starting direction, fills the labels through setUIData and wires the click listeners.
 * onClick then drives the amount picker, the direction switch and the convert request through the
 * presenter. The presenter's callbacks open a result or OTP activity and finish the host, but only
 * when the container is an AppCompatActivity. The isP2SConversion flag is shared state that every
 * label, option lookup and action path reads.
 */
package com.galnoto.shukran.modules.commons.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.galnoto.shukran.R
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData
import com.galnoto.shukran.modules.commons.base.BaseView
import com.galnoto.shukran.modules.commons.base.StateBaseActivity
import com.galnoto.shukran.modules.commons.typeface.TypefacedButton
import com.galnoto.shukran.modules.commons.typeface.TypefacedTextView
import com.galnoto.shukran.modules.commons.widgets.contract.PartnerConverterContract
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentContract
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranContainerComponentContract
import com.galnoto.shukran.modules.commons.widgets.model.ConversionOptions
import com.galnoto.shukran.modules.commons.widgets.model.PartnerConversionModel
import com.galnoto.shukran.modules.commons.widgets.presenter.PartnerPointConverterViewPresenter
import com.galnoto.shukran.modules.home.fragment.HelpDialog
import com.galnoto.shukran.modules.promotions.activity.LoyaltyOtpVerificationActivity
import com.galnoto.shukran.modules.promotions.activity.LoyaltySuccessActivity
import com.galnoto.shukran.modules.promotions.activity.PartnerPointConversionActivity
import com.galnoto.shukran.modules.promotions.fragments.ShukranPointsDialogFragment
import com.galnoto.shukran.utils.StringsRepository
import com.galnoto.shukran.utils.analytics.AnalyticsUtil

class ComponentPartnerConversionView : ConstraintLayout, BaseView, ShukranComponentContract<CommonData>, PartnerConverterContract.View, View.OnClickListener, ShukranPointsDialogFragment.CallbackListener {


    /**
     * Built lazily on first access, so no presenter exists until a click needs one.
     */
    private val mPresenter: PartnerPointConverterViewPresenter by lazy(ComponentPartnerConversionViewMPresenterClosure2(this))
    private var partnerConversionModel: PartnerConversionModel? = null
    /**
     * Stays true until setComponentData runs; it is then true only when p2SConversionData exists,
     * so a model carrying only S2P data starts in S2P.
     */
    private var isP2SConversion: Boolean = true
    /**
     * Set only by the first constructor; the layout-inflation constructors leave it null.
     */
    private var containerContract: ShukranContainerComponentContract? = null

    /**
     * The context!! throws on a null context before the layout is inflated.
     */
    constructor(context: Context?, containerContract: ShukranContainerComponentContract) : super(context!!) {
        this.containerContract = containerContract
        setView(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        setView(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) {
        setView(context)
    }

    override fun onConvertApiSuccess(title: String, description: String, status: String, action: String) {

        // A null model or label still yields a string: Kotlin's nullable plus gives
        // "null/partner".
        AnalyticsUtil.sendEvents(context, partnerConversionModel?.analyticsDetails?.eventLabel+"/partner", "success", action)

        if (containerContract is AppCompatActivity)
        {
            val activity = containerContract as AppCompatActivity
            activity.startActivity(LoyaltySuccessActivity.getActivityStarted(activity, title, description, status))
            activity.finish()
        }
    }

    override fun updateConversionOptionsList(optionsList: List<ConversionOptions>?) {

        // Only the S2P options are replaced, and only while the view is in S2P; a null list, or a
        // call before any model arrives, changes nothing.
        partnerConversionModel?.let {
            if (optionsList != null && !isP2SConversion) it.s2PConversionData?.conversionOptions = optionsList
        }
    }

    override fun setComponentData(data: CommonComponentData<CommonData>?) {
        data?.data?.run {

            // The data must be a PartnerConversionModel, or this cast throws ClassCastException.
            partnerConversionModel = this as PartnerConversionModel
            isP2SConversion = partnerConversionModel?.p2SConversionData !=null
            setUIData()


            // Listeners are attached only once data has arrived, so taps before that do nothing.
            findViewById<TypefacedTextView>(R.id.amountSelection).setOnClickListener(this@ComponentPartnerConversionView)
            findViewById<AppCompatImageView>(R.id.switchIcon).setOnClickListener(this@ComponentPartnerConversionView)
            findViewById<TypefacedButton>(R.id.convertButton).setOnClickListener(this@ComponentPartnerConversionView)
        }

    }

    private fun setUIData() {
        partnerConversionModel?.run {
            // In P2S the P2S text is used, falling back to the S2P text when it is null; in S2P
            // the S2P text is always used.
            findViewById<TypefacedTextView>(R.id.sourcePartnerTitle).text= (if(isP2SConversion) p2SConversionData?.sourceText else null) ?: s2PConversionData?.sourceText
            findViewById<TypefacedTextView>(R.id.conversionPartnerTitle).text= (if(isP2SConversion) p2SConversionData?.conversionText else null) ?: s2PConversionData?.conversionText

            // The balance flag for the current direction must be non-null, or !! throws. In S2P
            // the first branch short-circuits on isP2SConversion, so only show_partner_balance is
            // read.
            findViewById<TypefacedTextView>(R.id.targetBalanceText).visibility= when{
                (isP2SConversion && balance?.show_shukran_balance!!)->View.VISIBLE
                !isP2SConversion && balance?.show_partner_balance!!->View.VISIBLE
                else ->View.GONE
            }

            findViewById<TypefacedTextView>(R.id.sourceBalanceText).visibility= when{
                (isP2SConversion && balance?.show_partner_balance!!)-> View.VISIBLE
                !isP2SConversion && balance?.show_shukran_balance!!-> View.VISIBLE
                else ->View.GONE
            }

            // The elvis falls back to the other balance: in P2S with null shukran_points,
            // partner_points is shown as the target.
            findViewById<TypefacedTextView>(R.id.targetBalanceText).text= StringsRepository.getString(R.string.balance, context,(if(isP2SConversion)balance?.shukran_points else null) ?: balance?.partner_points)
            findViewById<TypefacedTextView>(R.id.sourceBalanceText).text= StringsRepository.getString(R.string.balance, context,(if(isP2SConversion)balance?.partner_points else null) ?: balance?.shukran_points)
            // Reset on every direction change, so an amount picked for the old direction cannot be
            // submitted; convert stays disabled until onItemClicked.
            findViewById<TypefacedTextView>(R.id.conversionPartnerPoints).text= "0"
            findViewById<TypefacedTextView>(R.id.amountSelection).text= StringsRepository.getString(R.string.select_an_amount, context)
            findViewById<TypefacedButton>(R.id.convertButton).isEnabled= false
        }
    }

    override fun getView(): View = this

    private fun setView(context: Context) {

        // Inflates the layout as children of this view, so every later findViewById finds its
        // views.
        inflate(context, R.layout.component_loyalty_partner_conversion_layout, this)
    }

    override fun getViewContext(): Context = context

    /**
     * Closes the progress opened in onClick; the container must be a StateBaseActivity for this
     * cast.
     */
    override fun hideProgress() {
        (containerContract as StateBaseActivity).hideDynamicProgress()
    }

    override fun isActive(): Boolean = isAttachedToWindow

    override fun onClick(v: View?) {

        // Each branch looks its view up again and compares it with v, so a tap on any other view
        // falls through.
        when (v) {

            findViewById<TypefacedButton>(R.id.convertButton)-> {
                (containerContract as StateBaseActivity).showProgress(R.layout.progress)
                 partnerConversionModel?.run {
                     // Both values follow the direction with an S2P fallback; if both are null, !!
                     // throws after the progress has been shown.
                     val actionPath = (if (isP2SConversion) p2SConversionData?.actionPath else null) ?: s2PConversionData?.actionPath!!
                     val identification_token = (if (isP2SConversion) p2SConversionData?.identification_token else null) ?: s2PConversionData?.identification_token!!
                     // Sends the amount label's text; the button is enabled only after
                     // onItemClicked puts a chosen item there.
                     mPresenter.onConvertButtonClicked(findViewById<TypefacedTextView>(R.id.amountSelection).text.toString(), actionPath ,identification_token
                     )
                 }
            }

            findViewById<TypefacedTextView>(R.id.amountSelection)->{
                val pointsList= mPresenter.filterPoints(partnerConversionModel, isP2SConversion)
                // A null list from the presenter means no dialog is shown.
                if(pointsList != null) containerContract?.run { ShukranPointsDialogFragment.showDialog(getActivity().supportFragmentManager, pointsList, this@ComponentPartnerConversionView)}
            }

            findViewById<AppCompatImageView>(R.id.switchIcon)-> {

                // The switch acts only when the model has data for both directions.
                if (partnerConversionModel?.run {
                            s2PConversionData != null && p2SConversionData != null
                        } == true) {
                    if (isP2SConversion)
                        // Moving from P2S to S2P needs S2P totalPoints strictly above
                        // minimumPoints: with 500 and 500 the insufficient-balance dialog appears
                        // and the direction stays P2S. Moving back to P2S is not checked.
                        if (partnerConversionModel?.s2PConversionData?.totalPoints!! > partnerConversionModel?.s2PConversionData?.minimumPoints!!) {
                            isP2SConversion = !isP2SConversion
                            setUIData()
                        } else {
                            showErrorDialog(StringsRepository.getString(R.string.not_suffient_shukran_balance_message, containerContract?.getActivity()),
                                StringsRepository.getString(R.string.not_suffient_shukran_balance_title, containerContract?.getActivity()))
                        }
                    else {
                        isP2SConversion = !isP2SConversion
                        setUIData()
                    }

                    // Sent whenever both directions exist, even if the switch was refused.
                    AnalyticsUtil.sendEvents(context, partnerConversionModel?.analyticsDetails?.eventLabel+"/partner_linked", "click", "switch")
                }
            }
        }
    }

    override fun showOTPScreen(identificationToken: String) {
        if (containerContract is AppCompatActivity){
            // The host's class name goes to the OTP screen, then the host finishes.
            val classname = PartnerPointConversionActivity::class.java.canonicalName

            with (containerContract as AppCompatActivity) {
                startActivity(LoyaltyOtpVerificationActivity.getStartIntent(this, identificationToken, classname!!))
                finish()
            }
        }
    }
    /**
     * Called from the points dialog with the picked amount, which also unlocks convert.
     */
    override fun onItemClicked(item: String) {
        findViewById<TypefacedButton>(R.id.convertButton).isEnabled= true
        findViewById<TypefacedTextView>(R.id.amountSelection).text=item
        partnerConversionModel?.run{
            // single throws unless exactly one option matches. In P2S, picking "1000" finds the
            // option whose partnerPoints is "1000" and shows its shukranPoints.
            findViewById<TypefacedTextView>(R.id.conversionPartnerPoints).text= if (isP2SConversion)p2SConversionData?.conversionOptions?.single { it.partnerPoints == item }?.shukranPoints else s2PConversionData?.conversionOptions?.single { it.shukranPoints == item }?.partnerPoints
        }
    }

    /**
     * Leaves the current selection and button state unchanged.
     */
    override fun onNoItemSelected() {

    }

    override fun showErrorScreen(errorMsg: String?) {
        // The event carries generic strings, not errorMsg.
        AnalyticsUtil.sendEvents(context, "${partnerConversionModel?.analyticsDetails?.eventLabel}/error", StringsRepository.getString(R.string.something_went_wrong, context), StringsRepository.getString(R.string.error_title, context))
        // A null message falls back to the generic text.
        val errorMessage = errorMsg ?: StringsRepository.getString(R.string.something_went_wrong, context)
        if (containerContract is AppCompatActivity)
        {
             with (containerContract as AppCompatActivity) {
                // Reuses the success screen with status "FAILED" and the error title.
                startActivity(LoyaltySuccessActivity.getActivityStarted(this, StringsRepository.getString(R.string.error_title, this@ComponentPartnerConversionView.context), errorMessage, "FAILED"))
                finish()
            }
        }
    }

    override fun showErrorDialog(errorMsg: String?, title: String) {
        // errorMsg must be non-null here, or !! throws before any dialog appears.
        AnalyticsUtil.sendEvents(context, "${partnerConversionModel?.analyticsDetails?.eventLabel}/error", errorMsg!!, errorMsg)
        containerContract?.run {

            // Shown only when a container is set; its single OK button just dismisses the dialog.
            HelpDialog.Builder(this@run.getActivity().supportFragmentManager)
                .setMessage(errorMsg)
                .setTitle(title)
                .setButtonNegative(StringsRepository.getString(R.string.ok, containerContract?.getActivity()))
                .setNegativeListener { dialog, which -> dialog.dismiss() }.showDialog()
        }
    }

}
