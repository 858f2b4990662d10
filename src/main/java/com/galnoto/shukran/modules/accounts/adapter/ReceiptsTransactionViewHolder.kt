/*
 * Fills one receipt row. bindData passes this holder to the visitor's TransactionVH overload, and
 * the visitor calls the setters to fill the brand, the status badge and tracking arrow, the amount
 * and date, the point counts, the invoice text and an alternative details panel. Each setter
 * writes its views directly through findViewById on itemView. Every setter that changes visibility
 * sets it in both branches, so how the row looks comes only from the current call. setBrand and
 * setCBCCData each switch between two views that are never shown together.
 */
package com.galnoto.shukran.modules.accounts.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.request.RequestOptions
import com.galnoto.shukran.GlideApp
import com.galnoto.shukran.R
import com.galnoto.shukran.modules.accounts.contract.ReceiptsAndTransactions
import com.galnoto.shukran.modules.commons.typeface.TypefacedTextView
import com.galnoto.shukran.utils.Constants
import com.galnoto.shukran.utils.HtmlCompat
import com.galnoto.shukran.utils.ImageUtils
import com.galnoto.shukran.utils.LocaleHelper
import com.galnoto.shukran.utils.StringsRepository

class ReceiptsTransactionViewHolder(view: View) : BaseVH(view),
    ReceiptsAndTransactions.TransactionVH {

    override fun bindData(visitor: Visitor, position: Int) {
        visitor.bind(this, position)
    }

    /**
     * Only an explicit true takes the image path. Both false and null show the brand as plain
     * text.
     */
    override fun setBrand(brand: String, showAmplienceImages: Boolean?) {
        if (showAmplienceImages==true) {
            var img : String
            // The URL builder depends on a string value read at runtime. If it is anything other
            // than "true", the brand gets a fixed query fragment appended and goes to getImageUrl.
            // Otherwise the brand goes to getAmplianceImgUrl with the brand-logo height
            // identifier.
            if(StringsRepository.getString(R.string.showAmplienceImages,itemView.context)!="true")img=ImageUtils.getImageUrl(brand + "?p=h65&")
            else img = ImageUtils.getAmplianceImgUrl(brand,Constants.IMAGE_IDENTIFIERS.BRAND_LOGO_IDENTIFIER_AMPL_HEIGHT, 0)
            // dontTransform tells Glide to apply no scaling or cropping transformation to the
            // loaded image before it is placed in ivBrand.
            GlideApp.with(itemView.context)
                .load(img)
                .apply(RequestOptions().dontTransform())
                .into(itemView.findViewById<AppCompatImageView>(R.id.ivBrand))
            // Text and image never show together: this branch hides textBrand, and the text branch
            // below hides ivBrand.
            itemView.findViewById<TypefacedTextView>(R.id.textBrand).visibility = View.GONE
            itemView.findViewById<AppCompatImageView>(R.id.ivBrand).visibility = View.VISIBLE
        } else {
            itemView.findViewById<TypefacedTextView>(R.id.textBrand).text = brand
            itemView.findViewById<TypefacedTextView>(R.id.textBrand).visibility = View.VISIBLE
            itemView.findViewById<AppCompatImageView>(R.id.ivBrand).visibility = View.GONE
        }
    }

    override fun setStatus(status: String?, statusType: Int?, trackingNumber: String?) {
        // A null or empty status hides the badge. Any other text is shown, and VISIBLE is set
        // again because an earlier bind may have hidden the view.
        if (status != null && status != "") {
            itemView.findViewById<AppCompatTextView>(R.id.tvStatus).text = status
            itemView.findViewById<AppCompatTextView>(R.id.tvStatus).visibility = View.VISIBLE
            // statusType picks the badge colours. Return, deliver, cancel and pending each set a
            // background and text colour pair. Any other value, including null, sets the text but
            // leaves the colours as they were.
            if (statusType == Constants.TRANSACTION.STATUS_RETURN) {
                itemView.findViewById<AppCompatTextView>(R.id.tvStatus)
                    .setBackgroundColor(ResourcesCompat.getColor(itemView.resources, R.color.status_return_bg,
                        null))
                itemView.findViewById<AppCompatTextView>(R.id.tvStatus)
                    .setTextColor(ResourcesCompat.getColor(itemView.resources, R.color.status_return_txt,
                        null))
            } else if (statusType == Constants.TRANSACTION.STATUS_DELIVER) {
                itemView.findViewById<AppCompatTextView>(R.id.tvStatus)
                    .setBackgroundColor(ResourcesCompat.getColor(itemView.resources, R.color.status_delivered_bg,
                        null))
                itemView.findViewById<AppCompatTextView>(R.id.tvStatus)
                    .setTextColor(ResourcesCompat.getColor(itemView.resources, R.color.status_delivered_txt,
                        null))
            } else if (statusType == Constants.TRANSACTION.STATUS_CANCEL) {
                itemView.findViewById<AppCompatTextView>(R.id.tvStatus)
                    .setBackgroundColor(ResourcesCompat.getColor(itemView.resources, R.color.status_cencelled_bg,
                        null))
                itemView.findViewById<AppCompatTextView>(R.id.tvStatus)
                    .setTextColor(ResourcesCompat.getColor(itemView.resources, R.color.status_cencelled_txt,
                        null))
            } else if (statusType == Constants.TRANSACTION.STATUS_PENDING) {
                itemView.findViewById<AppCompatTextView>(R.id.tvStatus)
                    .setBackgroundColor(ResourcesCompat.getColor(itemView.resources, R.color.status_pending_bg,
                        null))
                itemView.findViewById<AppCompatTextView>(R.id.tvStatus)
                    .setTextColor(ResourcesCompat.getColor(itemView.resources, R.color.status_pending_txt,
                        null))
            }
        } else {
            itemView.findViewById<AppCompatTextView>(R.id.tvStatus).visibility = View.GONE
        }
        // The arrow appears only when there is a tracking number. It points left when the app
        // language code is "ar", to match right-to-left reading, and points right for every other
        // language.
        if (trackingNumber != null && trackingNumber != "") {
            itemView.findViewById<AppCompatImageView>(R.id.ivArrow).visibility = View.VISIBLE
            if (LocaleHelper.getLanguage(itemView.context) == "ar") {
                itemView.findViewById<AppCompatImageView>(R.id.ivArrow)
                    .setImageResource(R.drawable.arrow_gray_left)
            } else {
                itemView.findViewById<AppCompatImageView>(R.id.ivArrow)
                    .setImageResource(R.drawable.arrow_gray_right)
            }
        } else {
            itemView.findViewById<AppCompatImageView>(R.id.ivArrow).visibility = View.GONE
        }
    }

    override fun setAmountAndDate(amount: String, date: String) {
        // The amount_date_placeholder resource is filled with the amount first and the date
        // second. The result is passed to HtmlCompat.fromHtml instead of being set as plain text.
        val str = String.format(itemView.context.getString(R.string.amount_date_placeholder), amount, date)
        itemView.findViewById<TypefacedTextView>(R.id.textAmountAndDate).text =
            HtmlCompat.fromHtml(str)
    }

    override fun setShukrans(shukransEarned: String, shukransSpent: String, shukranBonus: String) {
        // All three counts are shown exactly as given. Only the spent value decides a colour, and
        // only the bonus value decides visibility.
        itemView.findViewById<TypefacedTextView>(R.id.textBonusShukran).text = shukranBonus
        itemView.findViewById<TypefacedTextView>(R.id.textEarnedShukran).text = shukransEarned
        itemView.findViewById<TypefacedTextView>(R.id.textSpentShukran).text = shukransSpent
        try {
            // Commas are removed before parsing. "1,250" becomes 1250 and shows brownish_grey.
            // "-30" is below zero and turns coral. Text that is not an integer, such as "N/A",
            // reaches the catch block and is also coral.
            val amt = Integer.parseInt(shukransSpent.replace(",", ""))
            if (amt >= 0f) {
                itemView.findViewById<TypefacedTextView>(R.id.textSpentShukran)
                    .setTextColor(ResourcesCompat.getColor(itemView.resources, R.color.brownish_grey, null))
            } else {
                itemView.findViewById<TypefacedTextView>(R.id.textSpentShukran)
                    .setTextColor(
                        ResourcesCompat.getColor(itemView.resources, R.color.coral, null))
            }
        } catch (ex: NumberFormatException) {
            itemView.findViewById<TypefacedTextView>(R.id.textSpentShukran).setTextColor(
                ResourcesCompat.getColor(itemView.resources, R.color.coral, null))
        }

        // The bonus is hidden only when its text is exactly "0". Values such as "00" or "0.0" are
        // still shown.
        if (!shukranBonus.equals("0")) {
            itemView.findViewById<TypefacedTextView>(R.id.textBonusShukran).visibility = View.VISIBLE
        } else {
            itemView.findViewById<TypefacedTextView>(R.id.textBonusShukran).visibility = View.GONE
        }

    }

    override fun setInvoiceDetails(Invoice: String) {

        // Invoice is inserted as the format argument of the invoice_text string.
        itemView.findViewById<TypefacedTextView>(R.id.textInvoice).text = itemView.context.getString(R.string.invoice_text, Invoice)

    }

    override fun setCBCCData(welcomeBonus: String?, otherSpends: String?, landmarkSpends: String?, bonusPoints: String?, brand: String?,title:String?,date: String?) {

        // The brand check ignores case and handles null. A null brand, like any brand that does
        // not match, takes the else branch, which shows the receipt details and hides the
        // alternative panel and second divider.
        if (brand!=null&&brand.equals("ADCB",true)){
            itemView.findViewById<ConstraintLayout>(R.id.clADCBDetails).visibility=View.VISIBLE
            itemView.findViewById<ConstraintLayout>(R.id.clReceiptsDetails).visibility=View.GONE
            itemView.findViewById<View>(R.id.viewDividerSecond).visibility=View.VISIBLE
            // These six fields are filled only in this branch. The else branch hides the panel but
            // does not clear them.
            itemView.findViewById<AppCompatTextView>(R.id.tvTitle).text=title
            itemView.findViewById<AppCompatTextView>(R.id.tvDate).text=date
            itemView.findViewById<AppCompatTextView>(R.id.tvLandmarkSpendsValue).text=landmarkSpends
            itemView.findViewById<AppCompatTextView>(R.id.tvOtherSpendsValue).text=otherSpends
            itemView.findViewById<AppCompatTextView>(R.id.tvOWelcomeBonusValue).text=welcomeBonus
            itemView.findViewById<AppCompatTextView>(R.id.tvBonusPointsValue).text=bonusPoints

        }else{
            itemView.findViewById<ConstraintLayout>(R.id.clADCBDetails).visibility=View.GONE
            itemView.findViewById<View>(R.id.viewDividerSecond).visibility=View.GONE
            itemView.findViewById<ConstraintLayout>(R.id.clReceiptsDetails).visibility=View.VISIBLE
        }


    }


}
