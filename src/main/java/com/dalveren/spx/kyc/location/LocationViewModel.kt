/*
 * Loads the city list, looks up a single city by id and submits location info through
 * KycNetworkManager's primaryApi, running each request on the io scheduler and delivering results
 * on the main thread. Results are posted to LiveData fields that the getters expose, and all three
 * calls share one loading flag, which is set true on start and false in doFinally. Failed results
 * in the two city calls are passed to ErrorHandler.reportResult, and thrown errors in all three
 * calls go to showThrowable. Every subscription is registered through addDisposable.
 */
package com.dalveren.spx.kyc.location

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.dalveren.sc.common.bean.Result
import com.dalveren.sc.logger.api.Logger
import com.dalveren.spx.base.common.ApiErrorHelper as ErrorHandler
import com.dalveren.spx.base.ui.activity.viewmodel.BaseViewModel
import com.dalveren.spx.kyc.bean.CityInfo
import com.dalveren.spx.kyc.bean.CommonSubmitResp
import com.dalveren.spx.kyc.bean.GetCityParams
import com.dalveren.spx.kyc.bean.GetCityResp
import com.dalveren.spx.kyc.bean.LocationInfo
import com.dalveren.spx.kyc.network.KycNetworkManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class LocationViewModel(application: Application) : BaseViewModel(application) {
  // For city list
  private val cityListResult = MutableLiveData<Result<GetCityResp>>()
  // For specific city
  private val selectedCity = MutableLiveData<CityInfo>()
  // For submit result
  private val submitResult = MutableLiveData<Result<CommonSubmitResp>>()
  // Loading state
  private val loading = MutableLiveData<Boolean>()

  /**
   * Holds only the latest fetchCities subscription; the other two calls never touch it.
   */
  private var subscription: Disposable? = null

  fun getCityListResult(): MutableLiveData<Result<GetCityResp>> = cityListResult

  fun getSelectedCity(): MutableLiveData<CityInfo> = selectedCity

  fun getSubmitResult(): MutableLiveData<Result<CommonSubmitResp>> = submitResult

  fun getLoading(): MutableLiveData<Boolean> = loading

  fun fetchCities(params: GetCityParams) {
    loading.value = true

    // Disposing the earlier city request first keeps a slow older reply from overwriting a newer
    // list in cityListResult.
    subscription?.dispose()

    val disposable = KycNetworkManager.getInstance()
        .primaryApi
        .getCities(params)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally { loading.value = false }
        .subscribe(
            { result ->
              cityListResult.value = result
              // The result is posted before this check, so observers also receive null or
              // unsuccessful results; reporting them is an extra step.
              if (result == null || !result.isStrictSuccess) {
                ErrorHandler.reportResult(result)
              }
            }, { e ->
          Logger.warn("LocationViewModel", "Failed to get cities", e)
          ErrorHandler.showThrowable(e)
        })
    // Besides the base view model's addDisposable, the request is kept in subscription so the next
    // fetchCities call can cancel it.
    addDisposable(disposable)
    subscription = disposable
  }

  fun fetchCityById(cityId: Long) {
    loading.value = true

    // The city is taken from the first entry of the returned list.
    val params = GetCityParams(1, 100, null, cityId)

    addDisposable(
        KycNetworkManager.getInstance()
            .primaryApi
            .getCities(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { loading.value = false }
            .subscribe({ result ->
              if (result != null && result.isStrictSuccess) {
                // If the list is missing or empty, null is posted to selectedCity.
                selectedCity.value = result.data?.list?.firstOrNull()
              } else {
                // On failure selectedCity keeps its previous value and only the error report
                // happens.
                ErrorHandler.reportResult(result)
              }
            }, { e ->
              Logger.warn("LocationViewModel", "Failed to get specific city", e)
              ErrorHandler.showThrowable(e)
            })
    )
  }

  /**
   * Submit location information
   */
  fun submitLocationInfo(locationInfo: LocationInfo) {
    loading.value = true

    addDisposable(
        KycNetworkManager.getInstance()
            .primaryApi
            .submitLocationInfo(locationInfo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { loading.value = false }
            .subscribe(
                { result ->
                  submitResult.value = result
                }, { e ->
              Logger.error("LocationViewModel", "submitLocationInfo error", e)
              // A thrown error posts nothing to submitResult. An unsuccessful result is not
              // reported here; it is posted unchanged, and observers must handle it.
              ErrorHandler.showThrowable(e)
            }
            )
    )
  }
}
