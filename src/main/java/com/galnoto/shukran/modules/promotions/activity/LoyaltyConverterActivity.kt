/*
 * Shows the loyalty converter screen, loading its data through a presenter with an identification
 * token and an optional data path taken from the launching intent's extras. While loading, a
 * shimmer placeholder is shown and parentLayout is hidden; endShimmer reverses this. The activity
 * serves as its own container contract, exposing the container LinearLayout that gets cleared
 * before a reload. An OK result for request code 3 clears that container and reloads with the
 * returned token.
 */
package com.galnoto.shukran.modules.promotions.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.galnoto.shukran.R
import com.galnoto.shukran.modules.commons.base.StateBaseActivity
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranContainerComponentContract
import com.galnoto.shukran.modules.promotions.contract.LoyaltyConverterContract
import com.galnoto.shukran.modules.promotions.presenter.LoyaltyConverterPresenter
import com.galnoto.shukran.utils.analytics.AnalyticsUtil
import com.galnoto.shukran.modules.commons.widgets.ViewStatesComponent

class LoyaltyConverterActivity : StateBaseActivity(),
    LoyaltyConverterContract.View, ShukranContainerComponentContract {
    /**
     * Lazy, so the presenter is built on first use in onCreate, with this activity as its view.
     */
    private val mPresenter: LoyaltyConverterContract.Presenter by lazy {
        LoyaltyConverterPresenter(
            this
        )
    }
    /**
     * Stays empty when the launching intent carries no identification-token extra.
     */
    private var identificationToken: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_loyalty_converter)
        initViews()
        if (intent?.extras?.getString("identification-token") != null) {
            identificationToken =
                intent?.extras?.getString("identification-token")
                    .toString()
        }
        val url = intent?.extras?.getString("arg_data_path")
        // A null or empty path uses the single-argument load; otherwise the path is passed on, and
        // the non-null assertion holds because the same extra was just checked.
        if (url.isNullOrEmpty())
            mPresenter.getData(identificationToken)
        else {
            val path = intent?.extras?.getString("arg_data_path")
            mPresenter.getData(identificationToken, path!!)
        }
    }

    override fun getViewStateLayout(viewType: Int): Int {
        // Only the shimmer state has a layout; every other view type returns 0.
        return if (viewType == ViewStatesComponent.STATE_SHIMMER) R.layout.shimmer_loyalty_converter else 0
    }

    private fun initViews() {
        initToolBar(true)
        supportActionBar?.let {
            with(it) {
                setDisplayShowTitleEnabled(false)
                setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp)
            }
        }
        startShimmer()
        AnalyticsUtil.sendScreenViewEvent(this, "Mobily Transfer")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 3 && resultCode == RESULT_OK) {
            startShimmer()
            // Removes the previously shown content so the reloaded data doesn't stack on top of
            // it.
            findViewById<LinearLayout>(R.id.container).removeAllViews()
            data?.extras?.getString("identification-token")?.let {
                mPresenter.getData(it)
            }

        }
    }

    override fun getContainerContract(): ShukranContainerComponentContract {
        return this
    }

    override fun getActivity(): AppCompatActivity {
        return this
    }

    override fun container(): ViewGroup {
        return findViewById<LinearLayout>(R.id.container)
    }

    override fun startShimmer() {
        // Hidden before the shimmer starts, so only the placeholder shows while loading.
        findViewById<ConstraintLayout>(R.id.parentLayout).visibility = View.GONE
        super.startShimmer()

    }

    override val navigationBundle: Bundle?
        get() {

        // Explicitly takes the ShukranContainerComponentContract implementation of
        // navigationBundle.
        return super<ShukranContainerComponentContract>.navigationBundle

    }

    override fun endShimmer() {
        super.endShimmer()
        findViewById<ConstraintLayout>(R.id.parentLayout).visibility = View.VISIBLE
    }

}
