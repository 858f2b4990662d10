/*
 * Loads receipts and wallet transactions page by page and turns them into the rows that the list
 * adapter shows. The filter calls fetch brands and durations, default the selected ids to the
 * first entry of each, and report them to the view. The fetch calls then ask for the page at index
 * pageCount and add view models to the shared list. pageCount and numberOfPages together decide
 * hadLoadedAllItems, and setSpinnerData resets both counters. The bind and click methods read that
 * same list by adapter position, so the row at each position must match the holder type passed in.
 */
package com.galnoto.shukran.modules.accounts.presenter

import android.text.TextUtils
import com.galnoto.shukran.domain.interactor.ReceiptsListInteractor
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.interactorimpl.ReceiptsListInteractorImpl
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.domain.repository.api.responsemodel.PaginatedDataResponseModel
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ReceiptsFilter
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ReceiptsInfoModel
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ReceiptsList
import com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.transactionhistory.shukranpay.TransactionListModel
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.AccountsRepository
import com.galnoto.shukran.modules.accounts.adapter.HeaderVM
import com.galnoto.shukran.modules.accounts.adapter.OverViewVM
import com.galnoto.shukran.modules.accounts.adapter.TransactionListVM
import com.galnoto.shukran.modules.accounts.adapter.TransactionVM
import com.galnoto.shukran.modules.accounts.adapter.Visitor
import com.galnoto.shukran.modules.accounts.contract.ReceiptsAndTransactions
import com.galnoto.shukran.modules.accounts.viewmodel.BaseViewModel
import com.galnoto.shukran.modules.commons.base.BasePresenter
import com.galnoto.shukran.utils.ConfigurationManager
import com.galnoto.shukran.utils.DateUtil

class ReceiptsAndTransactionsPresenter(private val view: ReceiptsAndTransactions.View) : BasePresenter<ReceiptsAndTransactions.View>(
  view), ReceiptsAndTransactions.Presenter, Visitor {
  /**
   * Only getData, getDataForComp, getDataForSPay and getTransactionList assign this. getReceitps
   * and getSpayReceitps use it without assigning it, so one of the assigning calls must run first
   * or the lateinit access throws.
   */
  lateinit var interactor: ReceiptsListInteractor
  /**
   * Counts the pages loaded so far. It is also sent as the index of the next page to request, so
   * the first request asks for page 0.
   */
  private var pageCount = 0
  var receipts: ReceiptsList? = null
  lateinit var transactionListModel: TransactionListModel
  /**
   * Rows for the adapter. The receipts paths fill it with an optional OverViewVM, then a HeaderVM,
   * then TransactionVMs. The transaction-list paths fill it with TransactionListVMs only.
   */
  var list: MutableList<BaseViewModel> = ArrayList()

  /**
   * Starts at 1 so that the first fetch passes the check 0 < 1 before the server's page total is
   * known.
   */
  private var numberOfPages = 1
   /**
    * Both ids stay 0 when a filter list is empty or null. fetchData and fetchSpayData unwrap them
    * with !!, so setting either to null would throw there.
    */
   var durationId: Int? = 0
   var brandId: Int? = 0
  /**
   * Becomes true when the loaded count reaches the server total, for example after the third page
   * when nbPages is 3.
   */
  override val hadLoadedAllItems: Boolean
    get() = pageCount == numberOfPages

  override fun getData() {
    interactor = ReceiptsListInteractorImpl(AccountsRepository())
    interactor.getReceiptsFilter(object : InteractorCallback<BaseResponseDataModel<ReceiptsFilter>> {
      override fun onSuccess(receiptsFilter: BaseResponseDataModel<ReceiptsFilter>, code: Int) {
        // Picks the first brand as the default selection, or id 0 if there is none. The view is
        // sent the brand list only when it is non-null, and the same applies to durations below.
        val brands = receiptsFilter.data.brands
        val d = brands?.firstOrNull()
        brandId = d?.id ?: 0
        if (brands != null) view.setBrandsFilter(brands, d)
        val durations = receiptsFilter.data.duration
        val duration = durations?.firstOrNull()
        durationId = duration?.getId() ?: 0
        if (durations != null) view.setDateFilter(durations, duration)
        view.onDataFetched()
      }

      override fun onError(code: Int, error: Errors, errorString: Int) {
        view.onError(code, error, errorString)
      }
    })
  }

  override fun getDataForComp(dataPath: String) {
    interactor = ReceiptsListInteractorImpl(AccountsRepository())
    interactor.getReceiptsTransComp(dataPath,
      object : InteractorCallback<PaginatedDataResponseModel<ReceiptsList>> {
        override fun onSuccess(result: PaginatedDataResponseModel<ReceiptsList>, code: Int) {
          // An empty or missing page goes to noDataToDisplay and leaves the current rows and
          // counters unchanged.
          if (result.data != null && result.data.list != null && !result.data.list!!.isEmpty()) {
            receipts = result.data
            // Only the first page rebuilds the summary and header rows. Later pages just add
            // transactions after them.
            if (pageCount == 0) {
              list.clear()
              if (receipts!!.header != null) {
                list.add(OverViewVM(receipts!!.header!!))
              }
              list.add(HeaderVM())
            }
            if (receipts?.list != null && receipts?.list?.size!! > 0) {
              for (receipts in receipts?.list!!) {
                list.add(TransactionVM(receipts))
              }
            }
            // The counter is raised before numberOfPages is read from the response. With a
            // one-page result, pageCount becomes 1, nbPages is 1, and page load completes at once.
            pageCount++
            numberOfPages = result.nbPages.toInt()
            if (hadLoadedAllItems) {

              view.onPageLoadCompleted()
            }
            // Sends the total hit count to the view, not the number of rows added.
            view.setDataForComp(result.nbHits.toInt())
          } else {
            view.noDataToDisplay()
          }
        }

        override fun onError(code: Int, error: Errors, errorString: Int) {
          view.onError(code, error, errorString)
        }
      })
  }

  /**
   * Does the same as getData, but reads its filters from the pay endpoint.
   */
  override fun getDataForSPay() {
    interactor = ReceiptsListInteractorImpl(AccountsRepository())
    interactor.getReceiptsFilterForSpay(object : InteractorCallback<BaseResponseDataModel<ReceiptsFilter>> {
      override fun onSuccess(receiptsFilter: BaseResponseDataModel<ReceiptsFilter>, code: Int) {
        val brands = receiptsFilter.data.brands
        val d = brands?.firstOrNull()
        brandId = d?.id ?: 0
        if (brands != null) view.setBrandsFilter(brands, d)
        val durations = receiptsFilter.data.duration
        val duration = durations?.firstOrNull()
        durationId = duration?.getId() ?: 0
        if (durations != null) view.setDateFilter(durations, duration)
        view.onDataFetched()
      }

      override fun onError(code: Int, error: Errors, errorString: Int) {
        view.onError(code, error, errorString)
      }
    })
  }

  /**
   * Clears only the cached list of receipts. getReceitps later checks that list when it decides
   * how to report an empty page.
   */
  override fun resetListforBrands() {
    if (receipts != null) {
     receipts?.list= null
    }
  }

  override fun fetchData() {
    // Stops requests past the last known page and tells the view the list is complete.
    if (pageCount < numberOfPages)
      getReceitps(brandId!!, durationId!!)
    else
      view.onPageLoadCompleted()
  }

  override fun fetchSpayData() {
    if (pageCount < numberOfPages) {
      getSpayReceitps(brandId!!, durationId!!)
    } else {
      view.onPageLoadCompleted()
    }
  }

  override fun getItemCount(): Int {
    return list.size
  }

  override fun getItemViewType(pos: Int): Int {
    // The adapter uses this value to choose the holder, which then comes back through the matching
    // bind overload.
    return list[pos].viewType
  }

  override fun bind(contract: ReceiptsAndTransactions.OverViewVH, position: Int) {
    // Assumes the row is an OverViewVM with a non-null header. Any other row throws here.
    val header = (list[position] as OverViewVM).header!!
    contract.setSavedAmount(header.amountSaved, header.shukarnSpent)
    contract.setShukrans(header.totalBaseShukran, header.totalBonusShukran)
    contract.setTotalEarnedShukransAndValue(header.totalShukran, header.totalSavedAmount,
      header.bonusShukranPercent)
    contract.setShukranExpiry(header.expiryMessage)
    contract.showExpiryToolTip(header.showExpiryToolTip)
  }

  override fun bind(contract: ReceiptsAndTransactions.TransactionVH, position: Int) {
    val transaction = (list[position] as TransactionVM).transaction
    contract.setBrand(transaction.brand ?: "", transaction.isUrl)
    contract.setStatus(transaction.status, transaction.statusCode, transaction.clickPath)
    // A missing timestamp becomes 0 before it is formatted as dd/MM/yyyy. Missing text fields
    // become empty strings.
    contract.setAmountAndDate(transaction.amount ?: "", DateUtil.getDateWithGMTTimeZone(transaction.timestamp
      ?: 0, "dd/MM/yyyy"))
    contract.setShukrans(transaction.shukranEarned
      ?: "", transaction.shukranSpent ?: "", transaction.bonus ?: "")
    contract.setInvoiceDetails(transaction.original_transaction ?: "")
    contract.setCBCCData(transaction.shukran_cbcc_bonus, transaction.shukran_cbcc_non_lmg_earned,
      transaction.shukran_cbcc_lmg_earned, transaction.shukran_cbcc_bonus_points, transaction.brand_name,
      transaction.shukran_cbcc_title,
      DateUtil.getDateWithGMTTimeZone(transaction.timestamp ?: 0, "dd/MM/yyyy"))
  }

  override fun bind(contract: ReceiptsAndTransactions.TransactionListVH, position: Int) {
    val transCS = (list[position] as TransactionListVM).transaction
    contract.setBrand(transCS.concept)
    contract.setTranType(transCS.transactionType, transCS.status)
    contract.setExpiringDate(transCS.expiryDate, transCS.status)
    contract.setDate(transCS.transactionDate)
    val amount: String
    // The sign is "+ " only when status equals "CREDIT", otherwise "- ". English puts the currency
    // first: currency AED and amount 10 give "+ AED 10" in English and "+ 10 AED" in other
    // languages.
    amount = if (transCS.status.equals("CREDIT")) {
      if (ConfigurationManager.getInstance().appLanguage.equals("en")) "+ " + transCS.currency + " " + transCS.amount else "+ " + transCS.amount + " " + transCS.currency
    } else {
      if (ConfigurationManager.getInstance().appLanguage.equals("en")) "- " + transCS.currency + " " + transCS.amount else "- " + transCS.amount + " " + transCS.currency
    }
    contract.setAmount(amount, transCS.status)
  }

  // key: 0 = base, 1 = bonus, 2 = expiry shukran info
  override fun onDrawableClick(key: Int, position: Int) {
    // Expects an OverViewVM at this position. Keys other than 0 to 2, and info models that are
    // null, show no dialog.
    val overViewVM = list[position] as OverViewVM
    when (key) {
      0 -> {
        val baseShukranInfo = overViewVM.header!!.baseShukranInfo
        if (baseShukranInfo != null) {
          view.setDialogInfo(baseShukranInfo.title, baseShukranInfo.desc)
        }
      }
      1 -> {
        val bonusShukranInfo: ReceiptsInfoModel? = overViewVM.header!!.bonusShukranInfo
        if (bonusShukranInfo != null) {
          view.setDialogInfo(bonusShukranInfo.title, bonusShukranInfo.desc)
        }
      }
      2 -> {
        val expiryShukranInfo: ReceiptsInfoModel? = overViewVM.header!!.expiryShukranInfo
        if (expiryShukranInfo != null) {
          view.setDialogInfo(expiryShukranInfo.title, expiryShukranInfo.desc)
        }
      }
    }
  }

  override fun getClickItem(position: Int) {
    // Skips positions out of range. Only TransactionVM rows that have both a clickPath and an
    // invoiceNo reach the view.
    if (list.size > 0 && position < list.size) {
      val viewModel = list[position]
      if (viewModel is TransactionVM) {
        val transactionVM: TransactionVM = viewModel as TransactionVM
        if (!TextUtils.isEmpty(transactionVM.transaction.clickPath) && !TextUtils.isEmpty(
            transactionVM.transaction.invoiceNo)) {
          view.setClickData(transactionVM.transaction.clickPath, transactionVM.transaction.invoiceNo, transactionVM.transaction.original_transaction)
        }
      }
    }
  }

  /**
   * Replaces every row with the fetched transactions in one pass and does not change pageCount or
   * numberOfPages.
   */
  override fun getTransactionList(dataPath: String) {
    interactor = ReceiptsListInteractorImpl(AccountsRepository())
    interactor.getReceiptsTransListComp(dataPath,
      object : InteractorCallback<PaginatedDataResponseModel<TransactionListModel>> {
        override fun onSuccess(result: PaginatedDataResponseModel<TransactionListModel>, code: Int) {
          if (result.data != null && result.data.transactions.size != 0) {
            transactionListModel = result.data
            list.clear()
            for (transaction in transactionListModel.transactions) {
              list.add(TransactionListVM(transaction))
            }
            // This check uses counters left by earlier paged loads, because this method never
            // updates them.
            if (hadLoadedAllItems) {
              view.onPageLoadCompleted()
            }
            // nbHits may be null on this response, so the count is sent only when it is present.
            if (result.nbHits != null)
              view.setDataForComp(result.nbHits.toInt())
            view.setData()
          } else {
            view.noDataToDisplay()
          }
        }

        override fun onError(code: Int, error: Errors, errorString: Int) {
          view.onError(code, error, errorString)
        }
      })
  }

  /**
   * Requests the page at index pageCount for the given filters. Callers pass the stored brandId
   * and durationId.
   */
  override fun getReceitps(brand: Int, duration: Int) {
    interactor.getReceiptsList(brand, duration, pageCount, "4.1.59", object : InteractorCallback<PaginatedDataResponseModel<ReceiptsList>> {
      override fun onSuccess(model: PaginatedDataResponseModel<ReceiptsList>?, code: Int) {

        if (model?.data != null && model.data.list != null && !model.data.list!!.isEmpty()) {
          // A non-empty page is cached in receipts and its transactions are added to the rows.
          receipts = model.data
          if (pageCount == 0) {
            list.clear()
            if (receipts!!.header != null) {
              list.add(OverViewVM(receipts!!.header!!))
            }
            list.add(HeaderVM())
          }
          if (receipts!!.list != null) {
            for (receipts in receipts!!.list!!) {
              list.add(TransactionVM(receipts))
            }
          }
          pageCount++
          numberOfPages = model.nbPages.toInt()
          if (hadLoadedAllItems) {
            view.onPageLoadCompleted()
          }
          view.setData()
        } else if (model?.data == null || receipts?.list == null || receipts?.list?.size!! <= 0) {
          if (pageCount == 0) {
            view.noDataToDisplay()
          } else {
            view.onPageLoadCompleted()
          }
        } else {
          view.onPageLoadCompleted()
        }
      }

      override fun onError(code: Int, error: Errors, errorString: Int) {
        view.onError(code, error, errorString)
      }
    })
  }

  override fun getSpayReceitps(brand: Int, duration: Int) {
    interactor.getSpayReceiptsList(brand, duration, pageCount, object : InteractorCallback<PaginatedDataResponseModel<TransactionListModel>> {
      override fun onSuccess(model: PaginatedDataResponseModel<TransactionListModel>?, code: Int) {

        // The pay list has no summary or header rows. Page 0 only clears the previous results
        // before adding transactions.
        if (model != null && model.data != null && !model.data.transactions!!.isEmpty()) {
          transactionListModel = model.data
          if (pageCount == 0) {
            list.clear()
          }
          if (transactionListModel.transactions != null) {
            for (transaction in transactionListModel.transactions) {
              list.add(TransactionListVM(transaction))
            }
          }
          pageCount++
          numberOfPages = model.nbPages.toInt()

          if (hadLoadedAllItems) {
            view.onPageLoadCompleted()
          }
          view.setData()
        } else {
          view.noDataToDisplay()
        }
      }

      override fun onError(code: Int, error: Errors, errorString: Int) {
        view.onError(code, error, errorString)
      }
    })
  }

  /**
   * The pay list's load-more hook goes through the same page guard as the initial fetch.
   */
  override fun onSpayLoadMore() {
    fetchSpayData()
  }

  override fun onLoadMore() {
    fetchData()
  }

  /**
   * Becomes true once any row exists, including the summary and header rows on their own.
   */
  override val isDataLoaded: Boolean
    get() = list.size > 0

  /**
   * Saves a new filter choice and resets both counters, so the next fetch asks for page 0 and
   * clears the old rows.
   */
  override fun setSpinnerData(brand: Int, duration: Int) {
    brandId = brand
    durationId = duration
    pageCount = 0
    numberOfPages = 1
  }
}
