/*
 * Shows the details of one receipt. On creation it shows a shimmer placeholder, hides the detail
 * container, reads the click path from the launching intent and asks the presenter to fetch that
 * receipt. The presenter then calls back through the contract's setters, and each setter fills one
 * section or hides it when its data is null or empty. onDataSet ends the shimmer and reveals the
 * container. Member, product, price and tender rows are built at runtime, and each container is
 * cleared before rows are appended, so a repeated call replaces the rows instead of adding to
 * them.
 */
package com.galnoto.shukran.modules.accounts.activity

import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.galnoto.shukran.GlideApp
import com.galnoto.shukran.R
import com.galnoto.shukran.domain.repository.api.responsemodel.CustomerCopyShowMoreModel
import com.galnoto.shukran.domain.repository.api.responsemodel.Pair
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ReceiptDetailProductModel
import com.galnoto.shukran.modules.accounts.contract.ReceiptDetailsContract
import com.galnoto.shukran.modules.accounts.presenter.ReceiptDetailPresenter
import com.galnoto.shukran.modules.commons.base.ScopedPresenter
import com.galnoto.shukran.modules.commons.base.StateBaseActivity
import com.galnoto.shukran.modules.commons.typeface.TypefacedTextView
import com.galnoto.shukran.utils.Constants
import com.galnoto.shukran.utils.ResourceUtils
import com.galnoto.shukran.utils.StringsRepository
import com.galnoto.shukran.modules.commons.widgets.ViewStatesComponent

/**
 * getViewStateLayout maps only STATE_SHIMMER to a layout and returns 0 for every other state, so
 * the shimmer is the only state view this screen supplies.
 */
class ReceiptDetailsActivity : StateBaseActivity(), ReceiptDetailsContract.View {

    /**
     * Assigned in onCreate right after the content view is set, so calling getPresenter before
     * onCreate runs throws UninitializedPropertyAccessException.
     */
    private lateinit var  mPresenter: ReceiptDetailsContract.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_receipt_details)
        initToolBar(true)
        // Created after setContentView, so any view callback the presenter makes can already find
        // its views by id.
        mPresenter = ReceiptDetailPresenter(this)
        startShimmer()
        // Stays hidden until onDataSet runs. If no fetch is started, the screen keeps showing the
        // shimmer.
        findViewById<LinearLayout>(R.id.receiptDetailContainer).visibility = View.GONE

        // When the intent carries no extras, the title is not set and nothing is fetched.
        intent?.extras?.let {
            val clickPath = it.getString("click_path")
            val originalTransaction = it.getString("arg_original_transaction")
            val invoiceNo = it.getString("arg_invoice_no")
            // The invoice number is placed into the title's format string and may be null if the
            // extra is absent.
            title = StringsRepository.getString(R.string.title_receipt_details, this, invoiceNo)
            // A fetch starts only for a non-empty click path. For an empty or absent path the
            // shimmer never ends and the container stays hidden.
            if (clickPath != null && !TextUtils.isEmpty(clickPath)) {
                mPresenter.getReceiptDetails(clickPath)
            }
        }
    }

    override fun getViewStateLayout(state: Int): Int {
        when(state){
            // Every state other than the shimmer gets 0 instead of a layout resource.
            ViewStatesComponent.STATE_SHIMMER -> return R.layout.layout_shimmer_receipt_details
            else -> return 0
        }
    }

    override fun getPresenter(): ScopedPresenter {
        return mPresenter
    }

    /**
     * Connectivity changes have no effect on this screen.
     */
    override fun onConnectivityChange(isConnected: Boolean) {

    }

    /**
     * The shimmer ends first, then the filled container is made visible in its place.
     */
    override fun onDataSet() {
        endShimmer()
        findViewById<LinearLayout>(R.id.receiptDetailContainer).visibility = View.VISIBLE
    }

    override fun setBarcode(barcode: String?) {
        if(!TextUtils.isEmpty(barcode)){
            // Glide receives the barcode string as its load model and draws the result into the
            // same image view whose context it was given. A null or empty string hides the view
            // instead.
            GlideApp.with(findViewById<AppCompatImageView>(R.id.imgReceiptDetailBarCode).context).load(barcode).into(findViewById<AppCompatImageView>(R.id.imgReceiptDetailBarCode))
        }else{
            findViewById<AppCompatImageView>(R.id.imgReceiptDetailBarCode).visibility = View.GONE
        }
    }

    override fun setCustomerCopy(pair: Pair?) {
        // A null pair leaves the section as it is in the layout. A pair whose key or value is
        // empty hides the whole customer copy layout.
        if(pair!=null){
            if(!TextUtils.isEmpty(pair.getValue()) && !TextUtils.isEmpty(pair.getKey())){
                findViewById<TypefacedTextView>(R.id.receiptDetailCustomerCopy).text = pair.getValue()
                findViewById<TypefacedTextView>(R.id.receiptDetailCustomerCopyTitle).text = pair.getKey()
            }else{
                findViewById<View>(R.id.receiptDetailCustomerCopyLayout).visibility = View.GONE
            }
        }
    }

    override fun setCustomerCopyShowMore(model: CustomerCopyShowMoreModel?) {
        // There is no else branch, so for a null model or empty text the view keeps whatever text
        // the layout gives it.
        if(model!=null && model.getText()!=null && !TextUtils.isEmpty(model.getText())){
            findViewById<TypefacedTextView>(R.id.customerCopyShowMore).text = model.getText()
        }
    }

    /**
     * Each of the three fields is handled on its own. A null or empty value hides only that
     * field's view, and the others are still shown.
     */
    override fun setHeader(storeName: String?, address: String?, siteName: String?) {
        if(!TextUtils.isEmpty(storeName)){
            findViewById<TypefacedTextView>(R.id.textReceiptDetailStoreName).text = storeName
        }else{
            findViewById<TypefacedTextView>(R.id.textReceiptDetailStoreName).visibility = View.GONE
        }
        if(!TextUtils.isEmpty(address)){
            findViewById<TypefacedTextView>(R.id.textReceiptDetailAddress).text = address
        }else{
            findViewById<TypefacedTextView>(R.id.textReceiptDetailAddress).visibility = View.GONE
        }
        if(!TextUtils.isEmpty(siteName)){
            findViewById<TypefacedTextView>(R.id.textReceiptDetailSiteName).text = siteName
        }else{
            findViewById<TypefacedTextView>(R.id.textReceiptDetailSiteName).visibility = View.GONE
        }
    }

    override fun setInvoiceDetails(invoiceDate: String?, cashier: String?) {
        if(!TextUtils.isEmpty(invoiceDate)){
            findViewById<TypefacedTextView>(R.id.textReceiptDetailInvoideDate).text = invoiceDate
        }else{
            findViewById<TypefacedTextView>(R.id.textReceiptDetailInvoideDate).visibility = View.GONE
        }
        if(!TextUtils.isEmpty(cashier)){
            // The cashier name is formatted into the receipt_cashier string rather than shown raw.
            findViewById<TypefacedTextView>(R.id.textReceiptDetailCashier).text = StringsRepository.getString(R.string.receipt_cashier, this, cashier)
        }else{
            findViewById<TypefacedTextView>(R.id.textReceiptDetailCashier).visibility = View.GONE
        }
    }

    override fun setMemberDetails(list: List<Pair>?) {
        // A null or empty list leaves the member container's existing children untouched.
        if(list!=null && list.size>0){
            findViewById<LinearLayout>(R.id.receiptDetailMemberContainer).removeAllViews()
            for(i in list.indices){
                val textView = TypefacedTextView(this)
                textView.setTextColor(ContextCompat.getColor(this, R.color.black_54))
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                textView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                textView.text = StringsRepository.getString(R.string.receipt_detail_member_data, this, list.get(i).getKey(), list.get(i).getValue())
                textView.setTypeface(1)
                // Every row except the last gets a 4dp bottom margin. With three pairs, rows 0 and
                // 1 get the margin and row 2 gets the container's default params when it is added.
                if(!(i == list.size-1)) {
                    val params = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    params.setMargins(0, 0, 0, ResourceUtils.dpToPx(4f))
                    textView.layoutParams = params
                }
                findViewById<LinearLayout>(R.id.receiptDetailMemberContainer).addView(textView)
            }
        }
    }

    /**
     * Null or empty products hide the whole products layout. The price and tender lists are
     * rendered only inside the non-empty branch, so they are skipped whenever products are empty.
     * A displayType of 2 drops the quantity and rate columns from both the header and every row.
     */
    override fun setProductItems(products: List<ReceiptDetailProductModel>?, priceDetails: List<Pair>?, displayType: Int?, totalQuantity:String?, tenderDetails: List<Pair>?) {
        if(products!=null && products.size>0){
            findViewById<LinearLayout>(R.id.receiptDetailProductContainer).removeAllViews()
            if(displayType == 2){
                findViewById<TypefacedTextView>(R.id.receiptDetailProductQtyTitle).visibility = View.GONE
                findViewById<TypefacedTextView>(R.id.receiptDetailProductRateTitle).visibility = View.GONE
            }
            for(model in products){
                // The container is passed as parent with attachToRoot false, so the item's layout
                // params are built for a LinearLayout, and the row is attached explicitly at the
                // end of the loop.
                val item = layoutInflater.inflate(R.layout.layout_receipt_detail_product_item, findViewById(R.id.receiptDetailProductContainer), false)
                item.findViewById<TypefacedTextView>(R.id.textProductItemValue).text = model.itemId
                // This check repeats the header decision for each row, so header and rows always
                // show or hide the same columns.
                if(displayType != 2) {
                    item.findViewById<TypefacedTextView>(R.id.textProductQuantityValue).text = model.quantity
                    item.findViewById<TypefacedTextView>(R.id.textProductRateValue).text = model.rate
                }else{
                    item.findViewById<TypefacedTextView>(R.id.textProductQuantityValue).visibility = View.GONE
                    item.findViewById<TypefacedTextView>(R.id.textProductRateValue).visibility = View.GONE
                }
                item.findViewById<TypefacedTextView>(R.id.textProductValue).text = model.value
                item.findViewById<TypefacedTextView>(R.id.textProductName).text = model.itemName
                // A non-empty status is shown, then tinted by its statusCode. A code matching none
                // of the four constants keeps the layout's default colours.
                if (model.status != null && !model.status.equals("")) {
                    item.findViewById<AppCompatTextView>(R.id.textStatus).text = model.status
                    item.findViewById<AppCompatTextView>(R.id.textStatus).visibility = View.VISIBLE
                    if (model.statusCode == Constants.TRANSACTION.STATUS_RETURN) {
                        item.findViewById<AppCompatTextView>(R.id.textStatus).setBackgroundColor(ResourcesCompat.getColor(resources, R.color.status_return_bg, null))
                        item.findViewById<AppCompatTextView>(R.id.textStatus).setTextColor(ResourcesCompat.getColor(resources, R.color.status_return_txt, null))
                    } else if (model.statusCode == Constants.TRANSACTION.STATUS_DELIVER) {
                        item.findViewById<AppCompatTextView>(R.id.textStatus).setBackgroundColor(ResourcesCompat.getColor(resources, R.color.status_delivered_bg, null))
                        item.findViewById<AppCompatTextView>(R.id.textStatus).setTextColor(ResourcesCompat.getColor(resources, R.color.status_delivered_txt, null))
                    } else if (model.statusCode == Constants.TRANSACTION.STATUS_CANCEL) {
                        item.findViewById<AppCompatTextView>(R.id.textStatus).setBackgroundColor(ResourcesCompat.getColor(resources, R.color.status_cencelled_bg, null))
                        item.findViewById<AppCompatTextView>(R.id.textStatus).setTextColor(ResourcesCompat.getColor(resources, R.color.status_cencelled_txt, null))
                    } else if (model.statusCode == Constants.TRANSACTION.STATUS_PENDING) {
                        item.findViewById<AppCompatTextView>(R.id.textStatus).setBackgroundColor(ResourcesCompat.getColor(resources, R.color.status_pending_bg, null))
                        item.findViewById<AppCompatTextView>(R.id.textStatus).setTextColor(ResourcesCompat.getColor(resources, R.color.status_pending_txt, null))
                    }
                } else {
                    item.findViewById<AppCompatTextView>(R.id.textStatus).visibility = View.GONE
                }
                findViewById<LinearLayout>(R.id.receiptDetailProductContainer).addView(item)
            }
            // A summary row reuses the product item layout, hiding quantity, rate, name and
            // status. The item column shows the total-quantity label and the value column shows
            // the total.
            if(!TextUtils.isEmpty(totalQuantity)) {
                val item = layoutInflater.inflate(R.layout.layout_receipt_detail_product_item, findViewById(R.id.receiptDetailProductContainer), false)
                item.findViewById<TypefacedTextView>(R.id.textProductQuantityValue).visibility = View.GONE
                item.findViewById<TypefacedTextView>(R.id.textProductRateValue).visibility = View.GONE
                item.findViewById<TypefacedTextView>(R.id.textProductName).visibility = View.GONE
                item.findViewById<AppCompatTextView>(R.id.textStatus).visibility = View.GONE
                item.findViewById<TypefacedTextView>(R.id.textProductItemValue).text = StringsRepository.getString(R.string.receipt_products_total_quantity, this)
                item.findViewById<TypefacedTextView>(R.id.textProductValue).text = totalQuantity
                findViewById<LinearLayout>(R.id.receiptDetailProductContainer).addView(item)
            }
            // Price rows are rebuilt only for a non-empty list. Otherwise any existing children of
            // the price container stay as they are.
            if(priceDetails!=null && priceDetails.size>0){
                findViewById<LinearLayout>(R.id.receiptDetailPriceContainer).removeAllViews()
                for(pair in priceDetails){
                    val priceItem = layoutInflater.inflate(R.layout.layout_receipt_detail_price_item, findViewById(R.id.receiptDetailPriceContainer), false)
                    priceItem.findViewById<TypefacedTextView>(R.id.receiptDetailPriceTitle).text = pair.getKey()
                    priceItem.findViewById<TypefacedTextView>(R.id.receiptProductsPriceValue).text = pair.getValue()
                    findViewById<LinearLayout>(R.id.receiptDetailPriceContainer).addView(priceItem)
                }
            }
            // Tender rows use the same key/value price item layout, but they go into their own
            // container, which is cleared first.
            if(tenderDetails!=null && tenderDetails.size>0){
                findViewById<LinearLayout>(R.id.tenderDetailsContainer).removeAllViews()
                for(pair in tenderDetails){
                    val tenderItem = layoutInflater.inflate(R.layout.layout_receipt_detail_price_item, findViewById(R.id.tenderDetailsContainer), false)
                    tenderItem.findViewById<TypefacedTextView>(R.id.receiptDetailPriceTitle).text = pair.getKey()
                    tenderItem.findViewById<TypefacedTextView>(R.id.receiptProductsPriceValue).text = pair.getValue()
                    findViewById<LinearLayout>(R.id.tenderDetailsContainer).addView(tenderItem)
                }
            }
        }else{
            // With no products the whole section is hidden, and any price and tender details
            // passed in the same call are not rendered.
            findViewById<View>(R.id.receiptDetailProductsLayout).visibility = View.GONE
        }
    }
}
