/*
 * Shows the partner point conversion screen. onCreate sets the layout, and initViews sets up the
 * toolbar and title and starts the shimmer, which hides the container. The activity then reads two
 * intent extras and calls the presenter's getData only when both are present. The presenter is
 * built lazily with this activity as its view, and content is drawn into container(). The
 * container becomes visible again when endShimmer runs. getStartIntent writes the same extra keys
 * that onCreate reads.
 */
package com.galnoto.shukran.modules.promotions.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.galnoto.shukran.R
import com.galnoto.shukran.modules.commons.base.StateBaseActivity
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranContainerComponentContract
import com.galnoto.shukran.modules.promotions.contract.LoyaltyConverterContract
import com.galnoto.shukran.modules.promotions.presenter.LoyaltyConverterPresenter
import com.galnoto.shukran.utils.StringsRepository
import com.galnoto.shukran.modules.commons.widgets.ViewStatesComponent

class PartnerPointConversionActivity : StateBaseActivity(), LoyaltyConverterContract.View,
    ShukranContainerComponentContract {

    /**
     * Lazy, so the presenter is first built at the getData call in onCreate, after setContentView
     * has run.
     */
    private val mPresenter: LoyaltyConverterContract.Presenter by lazy {
        LoyaltyConverterPresenter(
            this,
        )
    }

    private fun initViews() {
        initToolBar(true)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(false)
            setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp)
        }
        title = StringsRepository.getString(R.string.partner_exchange, getActivity())
        // Hides the container until the presenter's result ends the shimmer.
        startShimmer()
    }

    override fun getViewStateLayout(state: Int): Int {
        // Only the shimmer state has its own layout, and every other state returns 0.
        return if (state == ViewStatesComponent.STATE_SHIMMER) R.layout.shimmer_partner_point_conversion_layout else 0
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_partner_point_conversion_layout)
        initViews()

        // Both extras are required. If the token is null or the path key is absent, no request is
        // made and the shimmer stays up.
        intent?.let { intent ->
            if (intent.extras?.getString("identification-token") != null && intent.hasExtra(
                    "arg_data_path"
                )
            ) {
                // The token was checked as non-null just above, so toString returns its own text.
                val identificationToken =
                    this@PartnerPointConversionActivity.intent?.extras?.getString(
                        "identification-token"
                    ).toString()
                mPresenter.getData(identificationToken, intent.extras?.getString("arg_data_path")!!)
            }
        }
    }

    override fun container(): ViewGroup {
        return findViewById<LinearLayout>(R.id.container)
    }

    override fun getContainerContract(): ShukranContainerComponentContract {
        return this
    }

    override fun endShimmer() {
        super.endShimmer()
        // Reverses startShimmer by showing the container once loading ends.
        findViewById<LinearLayout>(R.id.container).visibility = View.VISIBLE
    }

    override fun startShimmer() {
        super.startShimmer()
        findViewById<LinearLayout>(R.id.container).visibility = View.GONE
    }


    override fun getActivity(): AppCompatActivity {
        return this@PartnerPointConversionActivity
    }

    companion object {

        /**
         * The extra keys must match the ones onCreate reads, or the screen never loads data.
         */
        fun getStartIntent(context: Context, identificationToken: String, dataPath: String) =
            Intent(context, PartnerPointConversionActivity::class.java).apply {
                putExtra("identification-token", identificationToken)
                putExtra("arg_data_path", dataPath)
            }
    }
}
