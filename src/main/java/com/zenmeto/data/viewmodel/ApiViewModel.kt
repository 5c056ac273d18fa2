/*
 * Forwards channel posts to ApiRepository and publishes successful payloads through the result
 * LiveData, with hasError held as Compose state.
 */
package com.zenmeto.data.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenmeto.data.model.ChannelPostModel
import repository.ApiRepository
import result.ApiResult
import result.Success

class ApiViewModel(
    private val apiRepository: ApiRepository
) : ViewModel() {

    val hasError = mutableStateOf(false)

    // On success, clears the error flag and publishes the returned payload.
    suspend fun postChannel(data: ChannelPostModel): ApiResult? =
        apiRepository.postChannel(data).apply {
            if (this is Success) {
                hasError.value = false
                // Direct value assignment must run on the main thread, and !! throws on null data.
                mutableResult.value = this.data!!
            }
        }

    private val mutableResult = MutableLiveData<Any>()
    val result: LiveData<Any> = mutableResult
}
