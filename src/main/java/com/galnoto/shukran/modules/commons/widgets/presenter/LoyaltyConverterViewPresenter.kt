/*
 * Drives a points-conversion picker. onSetComponent stores the LoyaltyConversionModel and builds
 * listItems as multiples of divisibleValue up to totalShukrans. The view gets at most five
 * choices, with the fifth replaced by an "other" label, and getOtherItems supplies the rest.
 * Chosen labels carry the shukrans suffix; removeSuffix turns them back into listItems indices,
 * which feed onShukranPointsReceived for a preview or onConvertClicked for the API call.
 * onSetComponent must run first, because loyaltyModel is lateinit and listItems starts empty.
 */
package com.galnoto.shukran.modules.commons.widgets.presenter

import com.galnoto.shukran.R
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.interactorimpl.LoyaltyConvertShukranInteractorImpl
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData
import com.galnoto.shukran.domain.repository.api.responsemodel.loyality.LoyaltyConversionModel
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.PromotionsAPIRepository
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.LoyaltyConversionRequestModel
import com.galnoto.shukran.modules.commons.base.BasePresenter
import com.galnoto.shukran.modules.commons.widgets.contract.LoyaltyConverterContract
import com.galnoto.shukran.utils.StringsRepository

import kotlin.math.roundToInt

class LoyaltyConverterViewPresenter(mView: LoyaltyConverterContract.View): BasePresenter<LoyaltyConverterContract.View>(mView), LoyaltyConverterContract.Presenter {
    /**
     * Reading this before onSetComponent throws UninitializedPropertyAccessException.
     */
    private lateinit var loyaltyModel: LoyaltyConversionModel
    /**
     * Holds ascending whole-number point amounts as strings, and its indices are what the view's
     * choices map back to.
     */
    private var listItems:List<String> = ArrayList()

    override fun onConvertClicked(points: String) {
        val request = LoyaltyConversionRequestModel()
        val index = removeSuffix(points)
        // -1 means the label matched no amount, so progress is hidden and no request is sent.
        if (index == -1) {
            getView()?.hideProgress()
            return
        }
        request.chosenPoints = listItems[index].toInt()
        LoyaltyConvertShukranInteractorImpl(PromotionsAPIRepository()).convertPoints(loyaltyModel.identificationToken, request, object :
            InteractorCallback<BaseResponseDataModel<CommonData>> {
            override fun onError(statusCode: Int, errorModel: Errors?, requestType: Int) {
                getView()?.hideProgress()
                getView()?.showErrorDialog(errorModel?.errorDetail)
            }

            override fun onSuccess(model: BaseResponseDataModel<CommonData>?, type: Int) {
                getView()?.hideProgress()
                model?.data?.let {
                    if (it.isSuccess) {
                        getView()?.onSuccess(it.title,it.description)
                    }
                }
            }
        })
    }

    /**
     * shukranPoint is an index into listItems, not a point count. For example, with ["100",
     * "200"], index 1 and conversionValue 0.05, the view gets 200 points, value "10", and
     * remaining equal to totalShukrans minus 200.
     */
    override fun onShukranPointsReceived(shukranPoint: Int) {
        getView()?.let {
            val points = listItems[shukranPoint].toInt()
            val aedValue = listItems[shukranPoint].toInt() * loyaltyModel.conversionValue
            val value = aedValue.roundToInt().toString()
            val text = loyaltyModel.conversionText
            val remaining = loyaltyModel.totalShukrans.toInt() - listItems[shukranPoint].toInt()

            it.onPointsCalculated(points,value,text,remaining)
        }
    }

    /**
     * Strips the localized shukrans word, trims the text, and returns the index of the exact
     * match: "300 Shukrans" becomes "300", which yields that amount's index.
     */
    private fun removeSuffix(item: String?): Int {
        if (item != null) {
            val shukranString = StringsRepository.getString(R.string.shukrans,getView()?.getViewContext())
            val shukranItem =item.removeSuffix(shukranString).trim()
            val position = if (listItems.contains(shukranItem)) shukranItem else null
            if (position != null) return listItems.indexOf(position)
        }
        return -1
    }

    override fun getOtherItems(): ArrayList<String> {
        // Starts at index 4, the slot the view shows as "other", so the hidden fifth amount and
        // everything after it are listed here.
        val items = listItems.subList(4,listItems.size)
        val otherItems= ArrayList<String>()
        for (item in items){
            // The suffix is appended so that removeSuffix can parse the label back into an index.
            otherItems.add(item+" "+StringsRepository.getString(R.string.shukrans,getView()?.getViewContext()))
        }
        return otherItems
    }

    override fun onOtherShukranPointsClicked(item: String?) {
        onShukranPointsReceived(removeSuffix(item))
    }

    override fun onSetComponent(loyaltyData: LoyaltyConversionModel) {
        loyaltyModel = loyaltyData
        // Below one divisibleValue nothing is built, and listItems and the view keep their
        // previous state.
        if (loyaltyData.totalShukrans >= loyaltyData.divisibleValue) {
            // For example, totalShukrans 1250 with divisibleValue 500 gives count 2.5, so the loop
            // runs 0..1 and produces "500" and "1000".
            val count = loyaltyData.totalShukrans/loyaltyData.divisibleValue
            val list = ArrayList<String>()
            for (i in 0..(count-1).toInt()){
                val value = loyaltyData.divisibleValue*(i) + loyaltyData.divisibleValue
                list.add(value.toInt().toString())
            }
            listItems = list
            // With more than five amounts the view shows the first four plus the "other" label in
            // the fifth slot.
            if (listItems.size > 5){
                getView()?.let {
                    val tempList = mutableListOf<String>()
                    tempList.addAll(listItems.subList(0,5))
                    val title = StringsRepository.getString(R.string.other,getView()?.getViewContext())
                    tempList.set(4, title)
                    it.setView(tempList)
                }
            } else {
                getView()?.setView(listItems)
            }
        }
    }
}
