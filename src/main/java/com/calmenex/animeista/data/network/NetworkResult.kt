/*
 * Wraps a request outcome as a status with optional data and message. Each subclass fixes which of
 * these it fills and leaves the rest null.
 */
package com.calmenex.animeista.data.network

sealed class NetworkResult<T>(val status: NetworkResultStatus, val data: T?, val message: String?) {
    
    data class Success<T>(val _data: T): NetworkResult<T>(NetworkResultStatus.Success, _data, null)
    
    /**
     * isLoading is not passed to the base class, whose data and message stay null.
     */
    data class Loading<T>(val isLoading: Boolean): NetworkResult<T>(NetworkResultStatus.Loading, null,null)
    
    data class Error(val errorMessage: String?): NetworkResult<Nothing>(NetworkResultStatus.Error, null, errorMessage)
    
}
