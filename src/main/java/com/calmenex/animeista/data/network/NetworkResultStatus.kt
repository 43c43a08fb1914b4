/*
 * Lists the states that NetworkResult subclasses store in their status field.
 */
package com.calmenex.animeista.data.network

enum class NetworkResultStatus {
    Success,
    Loading,
    Complete,
    Error
}
